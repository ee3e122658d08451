/*
 * Confirm handler for the repeat-count dialog: it saves the picker value through Prefs, shows the
 * same value in the fragment's repeat label, then dismisses the dialog.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class RepeatConfirmListener implements View.OnClickListener {
    final WorkoutFragment fragment;
    final NumberPicker picker;
    final Dialog dialog;

    RepeatConfirmListener(WorkoutFragment fragment, NumberPicker picker, Dialog dialog) {
        this.fragment = fragment;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // WorkoutFragment limits the picker to 1 through 6, so the value saved here lies in that
        // range.
        Prefs.setTimesRepeat(fragment.getActivity(), picker.getValue());
        fragment.repeatLabel.setText(String.valueOf(picker.getValue()));
        dialog.dismiss();
    }
}
