/*
 * Lets a tap anywhere on a list row flip that row's checkbox, as if the checkbox itself were
 * tapped.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.AdapterView;

import com.lannera.body.seven.minute.workout.R;

class ItemCheckToggleListener implements AdapterView.OnItemClickListener {

    final RepeatDialog dialog;

    ItemCheckToggleListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows that have no checkbox view are ignored.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        if (checkBox != null) {
            // Toggling fires the checkbox's change listener, which writes the new state into its
            // Setting.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

}
