/*
 * Finishes a row removal: it cancels the alarm keyed by the reminder's database id, then reports
 * the row position to the adapter's remove listener if one is set; it deletes no database row
 * itself.
 */
package com.lannera.body.seven.minute.workout.adapter;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;

class RemoveRunnable implements Runnable {
    final ReminderRemoveClickListener parent;

    RemoveRunnable(ReminderRemoveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AppUtils.cancelAlarm(this.parent.adapter.activity, this.parent.reminder.getOrder());
        if (this.parent.adapter.removeListener != null) {
            this.parent.adapter.removeListener.onItemRemove(this.parent.position);
        }
    }

}
