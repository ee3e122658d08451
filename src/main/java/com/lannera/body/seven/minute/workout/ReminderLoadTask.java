/*
 * Loads reminders for ReminderActivity into the static ReminderActivity.reminders list on a
 * background thread. Then, on the UI thread, it builds a ReminderAdapter over that list, sends row
 * removals back to the activity, updates the empty state and hides the progress bar.
 */
package com.lannera.body.seven.minute.workout;

import android.os.AsyncTask;
import android.view.View;

import com.lannera.body.seven.minute.workout.adapter.ReminderAdapter;

class ReminderLoadTask extends AsyncTask {
    final ReminderActivity activity;

    ReminderLoadTask(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Because the field is static, every ReminderActivity instance shares this list, and it
        // stays after the activity is destroyed.
        ReminderActivity.reminders = activity.databaseHelper.getReminders();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        activity.adapter = new ReminderAdapter(activity, ReminderActivity.reminders);
        // Row removal requests go back to activity.deleteReminder.
        activity.adapter.setRemoveListener(new ReminderAdapterCallback(this));
        activity.listView.setAdapter(activity.adapter);

        activity.updateEmptyState();
        activity.progressBar.setVisibility(View.GONE);


        super.onPostExecute(o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }
}
