/*
 * Closes the repeat-count dialog. Only RepeatConfirmListener saves the picker value, so cancelling
 * keeps the stored count and the label.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.view.View;

class RepeatCancelListener implements View.OnClickListener {
    final WorkoutFragment fragment;
    final Dialog dialog;

    RepeatCancelListener(WorkoutFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
