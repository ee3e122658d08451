package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the repeat dialog without saving; the picked value is discarded.
 */
class RepeatCancelListener implements android.view.View.OnClickListener {
    final WorkoutFragment fragment;
    final Dialog dialog;

    RepeatCancelListener(WorkoutFragment workoutfragment, Dialog dialog1) {
        fragment = workoutfragment;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
