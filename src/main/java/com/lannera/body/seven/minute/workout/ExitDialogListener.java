/*
 * Whichever button was pressed, this dismisses the dialog and shows a WinPopupDialog. That
 * dialog's callback, ExitConfirmListener, then finishes the DetailsActivity.
 */
package com.lannera.body.seven.minute.workout;

import android.content.DialogInterface;

import com.lannera.body.seven.minute.workout.widget.WinPopupDialog;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final DetailsActivity activity;

    ExitDialogListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        new WinPopupDialog(this.activity, new ExitConfirmListener(this)).show();
    }
}
