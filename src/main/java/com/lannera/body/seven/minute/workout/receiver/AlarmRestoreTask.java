/*
 * Restores reminder alarms from the database, for use from BootReceiver. doInBackground loads
 * every stored reminder off the main thread and keeps the list in a field. onPostExecute then
 * schedules the entries on the main thread through AppUtils.scheduleAlarm.
 */
package com.lannera.body.seven.minute.workout.receiver;

import android.content.Context;
import android.os.AsyncTask;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

import java.util.ArrayList;

class AlarmRestoreTask extends AsyncTask {

    final BootReceiver owner;

    private ArrayList alarms;
    private Context context;

    public AlarmRestoreTask(BootReceiver receiver, Context context) {
        this.owner = receiver;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DatabaseHelper helper = new DatabaseHelper(context);
        // Held in a field because onPostExecute reads the list after the background step has
        // finished.
        alarms = helper.getReminders();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        if(alarms !=  null) {
            for (WorkoutDetail detail: (ArrayList<WorkoutDetail>) alarms) {
                // Only details whose getTime() equals 1 are scheduled again; all others are
                // skipped.
                if( detail.getTime() == 1) {
                    AppUtils.scheduleAlarm(context, detail);
                }
            }
        }
        super.onPostExecute(o);
    }
}
