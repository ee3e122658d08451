/*
 * Handles taps on rows in SelectExercisesActivity's list. Each tap flips the row's checkbox, moves
 * the activity's selectedCount to match, and then asks the activity to refresh its subtitle.
 */
package com.lannera.body.seven.minute.workout;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.AdapterView;

class ExerciseCheckListener implements AdapterView.OnItemClickListener {
    final SelectExercisesActivity activity;

    ExerciseCheckListener(SelectExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        AppCompatCheckBox chkBox = (AppCompatCheckBox) v.findViewById(R.id.btnChecked);
        if (chkBox != null) {
            chkBox.setChecked(!chkBox.isChecked());
        }

        // The count follows the toggled state: a box that has just become checked adds one, and a
        // box that has just been cleared subtracts one.
        if (chkBox.isChecked()) {
            activity.selectedCount++;
        } else {
            activity.selectedCount--;
        }

        activity.updateSubtitle();
    }
}
