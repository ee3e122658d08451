/*
 * Opens a 24-hour time picker for one row's reminder, starting from the time stored as "HH:mm" in
 * the reminder's name, and hands the chosen time to TimePickedListener.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.TimePickerDialog;
import android.view.View;

import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

class TimeClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final WorkoutDetail reminder;

    TimeClickListener(ReminderAdapter adapter, WorkoutDetail reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        // falls back to 07:00 when the stored time can't be parsed
        int minute = 0;
        int hour = 7;
        try {
            // A value with no colon, such as "8", parses the hour and then fails on the minute, so
            // the picker opens at 8:00; a null name fails at once and keeps 7:00.
            hour = Integer.parseInt(this.reminder.getName().split(":")[0]);
            minute = Integer.parseInt(this.reminder.getName().split(":")[1]);
        } catch (Exception exception) {
        }
        new TimePickerDialog(this.adapter.activity, new TimePickedListener(this), hour, minute, true).show();
    }

}
