/*
 * Copies each TimePicker change into AddReminderActivity's hour and minute fields, so the activity
 * always holds the most recently picked time.
 */
package com.lannera.body.seven.minute.workout;

import android.widget.TimePicker;

class AddReminderTimeListener implements TimePicker.OnTimeChangedListener {
    final AddReminderActivity activity;

    AddReminderTimeListener(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        activity.hour = hourOfDay;
        activity.minute = minute;
    }
}
