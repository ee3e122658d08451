/*
 * When a day selection is confirmed, repeatDays gets AppUtils.joinDayNumbers of the list and
 * repeatDaysText shows AppUtils.formatWeekDays of the same list. The stored field and its label
 * therefore always come from one selection.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.widget.SelectionCallback;

import java.util.ArrayList;

class ReminderDaysListener implements SelectionCallback {
    final AddReminderActivity activity;

    ReminderDaysListener(AddReminderActivity addReminderActivity) {
        activity = addReminderActivity;
    }

    @Override
    public void onSelectionConfirmed(ArrayList arrayList) {
        activity.repeatDays = AppUtils.joinDayNumbers(arrayList, activity.getBaseContext());
        activity.repeatDaysText.setText(AppUtils.formatWeekDays(arrayList, activity.getBaseContext()));
    }
}
