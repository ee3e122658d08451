package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the dialog; an instructor tapped earlier stays saved.
 */
class InstructorCancelListener implements android.view.View.OnClickListener {
    final WorkoutFragment fragment;
    final Dialog dialog;

    InstructorCancelListener(WorkoutFragment workoutfragment, Dialog dialog1) {
        fragment = workoutfragment;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
