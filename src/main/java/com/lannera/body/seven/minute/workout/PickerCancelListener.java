/*
 * Dismisses the SettingsActivity number-picker dialog without reporting a value, so the stored
 * setting stays as it was.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

class PickerCancelListener implements View.OnClickListener{
    final SettingsActivity activity;
    final Dialog dialog;

    PickerCancelListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
