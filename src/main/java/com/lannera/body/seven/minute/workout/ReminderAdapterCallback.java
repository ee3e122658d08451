/*
 * Reaches the activity through the load task that created it, which holds the activity reference.
 * The position is passed on unchanged.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.adapter.ItemRemoveListener;

/**
 * Forwards an adapter row removal, by position, to ReminderActivity.deleteReminder.
 */
class ReminderAdapterCallback implements ItemRemoveListener {
    final ReminderLoadTask loadTask;

    ReminderAdapterCallback(ReminderLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemRemove(int position) {
        this.loadTask.activity.deleteReminder(position);
    }
}
