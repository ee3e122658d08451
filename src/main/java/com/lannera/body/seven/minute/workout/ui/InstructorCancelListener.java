/*
 * Closes the instructor dialog. GenderClickListener saves each choice as soon as it is tapped, so
 * closing here keeps whatever was last chosen.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.view.View;

class InstructorCancelListener implements View.OnClickListener {
    final WorkoutFragment fragment;
    final Dialog dialog;

    InstructorCancelListener(WorkoutFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
