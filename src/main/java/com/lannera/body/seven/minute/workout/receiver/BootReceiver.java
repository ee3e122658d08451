/*
 * Handles every broadcast it receives the same way, whatever the intent's action, by starting an
 * AlarmRestoreTask built from this receiver and the given context.
 */
package com.lannera.body.seven.minute.workout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reschedules the active reminders after a boot.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new AlarmRestoreTask(this, context).execute();
    }
}
