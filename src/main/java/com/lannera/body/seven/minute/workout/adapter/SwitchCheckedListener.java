/*
 * Turns a row's switch state into the reminder's active flag, 1 for on and 0 for off, saves it,
 * and keeps the alarm in step with it.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderAdapter adapter;
    final WorkoutDetail reminder;

    SwitchCheckedListener(ReminderAdapter adapter, WorkoutDetail reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.reminder.setTime(isChecked ? 1 : 0);
        this.adapter.database.updateReminder(this.reminder);
        // The alarm is always cancelled first and scheduled again only when the switch is on, so
        // switching on starts from a cancelled alarm and switching off only cancels.
        AppUtils.cancelAlarm(this.adapter.activity, this.reminder.getOrder());
        if (isChecked) {
            AppUtils.scheduleAlarm(this.adapter.activity, this.reminder);
        }
    }

}
