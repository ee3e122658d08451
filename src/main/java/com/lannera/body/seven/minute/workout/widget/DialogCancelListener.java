/*
 * Click handler for the language dialog's cancel button; it dismisses the dialog and leaves the
 * stored language unchanged.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final LanguageDialog dialog;

    DialogCancelListener(LanguageDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
