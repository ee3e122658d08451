/*
 * Saves a time chosen in the picker: it cancels the reminder's alarm, stores the new time, writes
 * the row, schedules the alarm again and redraws the list.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    final TimeClickListener parent;

    TimePickedListener(TimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        AppUtils.cancelAlarm(this.parent.adapter.activity, this.parent.reminder.getOrder());
        // Zero-padded so TimeClickListener can split it back, e.g. hour 7 and minute 5 become
        // "07:05".
        this.parent.reminder.setName(String.format("%02d:%02d", hour, minute));
        this.parent.adapter.database.updateReminder(this.parent.reminder);
        AppUtils.scheduleAlarm(this.parent.adapter.activity, this.parent.reminder);
        this.parent.adapter.notifyDataSetChanged();
    }

}
