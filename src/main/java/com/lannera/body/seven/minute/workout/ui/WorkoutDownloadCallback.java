/*
 * Receives the outcome of the exercise download started by WorkoutFragment's start button. Success
 * launches the workout through startWorkout; failure shows a short Snackbar on the fragment's root
 * view.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.support.design.widget.Snackbar;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;

class WorkoutDownloadCallback implements DownloadCallback {
   final WorkoutFragment fragment;

    WorkoutDownloadCallback(WorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadFinished(boolean success) {
        if (success)
            fragment.startWorkout();
        else
            Snackbar.make(fragment.root, R.string.download_fails, Snackbar.LENGTH_SHORT).show();
    }
}
