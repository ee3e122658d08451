/*
 * Copies each checkbox change into the Setting the row was bound to, so the shared list matches
 * the screen before confirm filters it.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.model.Setting;

class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SelectionAdapter adapter;
    final Setting item;

    SelectionCheckedListener(SelectionAdapter adapter, Setting item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.enabled = isChecked;
    }

}
