/*
 * Confirms a SettingsActivity number-picker dialog: it dismisses the dialog and passes the
 * picker's current value to the supplied IntValueListener.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

class PickerOkListener implements View.OnClickListener {
    final SettingsActivity activity;
    final Dialog dialog;
    final IntValueListener callback;
    final NumberPicker picker;

    PickerOkListener(SettingsActivity activity, Dialog dialog, IntValueListener callback,
                     NumberPicker picker) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The int passed on always lies between the min and max set in showNumberPickerDialog.
        callback.onValueChanged(picker.getValue());
    }
}
