/*
 * Handles a dialog's buttons in DoExerciseActivity. The ok view starts another pass from exercise
 * 0 and increments round; any other view ends the workout through finishWorkout.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

class FinishDialogClickListener implements View.OnClickListener {
    final DoExerciseActivity activity;

    final Dialog dialog;

    FinishDialogClickListener(DoExerciseActivity doExerciseActivity, Dialog dialog) {
        activity = doExerciseActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (view.getId() == R.id.ok) {
            activity.exerciseIndex = 0;
            activity.startExercise();
            // round goes up after startExercise returns, so startExercise still sees the old
            // value.
            activity.round++;
            return;
        }
        activity.finishWorkout();
    }
}
