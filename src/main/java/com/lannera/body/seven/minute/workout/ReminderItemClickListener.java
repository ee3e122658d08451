/*
 * Accepts row taps from ReminderActivity's list, but its handler does nothing, so tapping a
 * reminder changes nothing.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;
import android.widget.AdapterView;

class ReminderItemClickListener implements AdapterView.OnItemClickListener {
    final ReminderActivity activity;

    ReminderItemClickListener(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
