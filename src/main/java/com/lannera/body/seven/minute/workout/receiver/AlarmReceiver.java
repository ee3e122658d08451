/*
 * Posts a reminder notification when an alarm broadcast arrives, unless the alarm's repeat days
 * rule out today. It reads the alarm id and repeat string from the intent extras and compares the
 * repeat string with today's day of the week. Tapping the notification opens MainActivity, and a
 * sound stored in DatabaseHelper for the alarm id is attached when one exists.
 */
package com.lannera.body.seven.minute.workout.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.lannera.body.seven.minute.workout.MainActivity;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Id for the next posted notification; it goes up by one after each post, so later posts from
     * this instance do not replace earlier ones.
     */
    private int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, which fails the alarmId > 0 check below.
        int alarmId = intent.getIntExtra("alarm_id", 0);

        String rep = intent.getStringExtra("repeat");
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is matched as a substring, so a
        // repeat string "2,4" on day 4 finds "4" and notifies.
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        // Notify only on a repeat day of this alarm, or when no repeat days are set
        if (!(alarmId > 0 && rep != null && rep.contains(day + "")) && rep != null) {
            // Reached only when the repeat string is non-null and did not match. A blank or
            // whitespace-only string still notifies, while text naming other days returns with
            // nothing posted.
            if (!(rep != null && rep.trim().length() < 1)) {
                return;
            }
        }

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using alarmId as the request code gives each alarm its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes an existing one in place.
        PendingIntent contentIntent = PendingIntent.getActivity(context, alarmId, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(context.getResources().getString(R.string.content_reminder))
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(contentIntent);

        // A null or empty sound leaves the builder without a sound of its own.
        String sound = (new DatabaseHelper(context)).getSoundUri(alarmId);
        if(sound != null && !sound.equals("")) {
            builder.setSound(Uri.parse(sound));
        }

        notificationManager.notify(notificationId, builder.build());
        notificationId++;
    }
}
