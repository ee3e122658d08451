/*
 * Callback that finishes the given activity once onDownloadFinished is called, ignoring the
 * success flag, so success and failure end the same way.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Activity;

import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;

class FinishOnConfirmListener implements DownloadCallback {
    final Activity activity;

    FinishOnConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadFinished(boolean success) {
        this.activity.finish();
    }
}
