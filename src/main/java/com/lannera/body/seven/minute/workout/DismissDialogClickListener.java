/*
 * Click handler that dismisses the dialog passed in at construction, whichever view was clicked,
 * and does nothing else.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final InstructionsWorkOutActivity activity;

    final Dialog dialog;

    DismissDialogClickListener(InstructionsWorkOutActivity instructionsWorkOutActivity, Dialog dialog) {
        this.activity = instructionsWorkOutActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
