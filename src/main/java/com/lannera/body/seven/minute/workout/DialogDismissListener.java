/*
 * Closes the given dialog when a button is clicked; UpdateDialogRunnable attaches it to the update
 * prompt's cancel button.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final UpdateDialogRunnable outer;
    final Dialog dialog;

    DialogDismissListener(UpdateDialogRunnable outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
