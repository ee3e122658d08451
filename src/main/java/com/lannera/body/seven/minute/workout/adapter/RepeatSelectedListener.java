/*
 * Applies a confirmed repeat-day selection to a reminder. The readable day text goes into
 * description (the repeat column) and the joined day numbers into thumbnail (the time_id column).
 * The row is then saved and the alarm replaced.
 */
package com.lannera.body.seven.minute.workout.adapter;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.widget.SelectionCallback;

import java.util.ArrayList;

class RepeatSelectedListener implements SelectionCallback {
    final RepeatClickListener parent;

    RepeatSelectedListener(RepeatClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelectionConfirmed(ArrayList selectedDays) {
        // The alarm is cancelled before the days change and scheduled again only after the row is
        // saved, so the new alarm is built from the updated reminder.
        AppUtils.cancelAlarm(this.parent.adapter.activity, this.parent.reminder.getOrder());
        this.parent.reminder.setDescription(AppUtils.formatWeekDays(selectedDays, this.parent.adapter.activity));
        this.parent.reminder.setThumbnail(AppUtils.joinDayNumbers(selectedDays, this.parent.adapter.activity));
        this.parent.adapter.database.updateReminder(this.parent.reminder);
        AppUtils.scheduleAlarm(this.parent.adapter.activity, this.parent.reminder);
        this.parent.adapter.notifyDataSetChanged();
    }

}
