/*
 * Robolectric tests for the settings screen and for workout reminders: settings pickers, switches,
 * the language dialog and remove-ads button, then adding, editing, switching and removing
 * reminders, checked against ShadowAlarmManager, the database and posted notifications. Reminders
 * are stored as WorkoutDetail rows: the tests read name as the time "HH:mm", thumbnail as the week
 * days in Calendar numbering, video as the sound title, instructions as the sound URI, and time as
 * an on/off flag. The Ringtones provider stands in for the media provider so the sound dialog
 * lists exactly one ringtone. setUp runs AsyncTasks inline, so their results are in place after a
 * looper idle.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.widget.ChooseSoundDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetTest {
    /**
     * Matches the single Bell row that Ringtones returns for the internal media table: its uri
     * column together with its _id 7.
     */
    private static final String BELL = "content://media/internal/audio/media/7";
    private Context context;
    private ShadowAlarmManager alarms;

    /** Stands in for the system ringtone list: one ringtone, "Bell". */
    public static class Ringtones extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "title", "uri", "title_key"});
            // Only queries on an internal URI get a row; any other query returns an empty cursor,
            // so exactly one ringtone can be listed.
            if (uri.toString().contains("internal")) c.addRow(new Object[]{7, "Bell", "content://media/internal/audio/media", "bell"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        RealmManager.realm = null;
        context = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // AsyncTasks run directly on the calling thread instead of a background executor, so their
        // work is finished by the time the click or idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, drains the main looper, and returns the latest dialog; if the click opened none,
     * this is an older dialog, or null.
     */
    private static Dialog click(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a settings picker, checks its bounds and start value, sets value and presses the button. */
    private static void pick(SettingsActivity a, int row, int min, int max, int start, int value, int button) {
        Dialog d = click(a.findViewById(row));
        NumberPicker picker = d.findViewById(R.id.picker);
        // Compares one joined string so a failure shows minimum, maximum and start value together.
        assertEquals(min + ".." + max + " from " + start, picker.getMinValue() + ".." + picker.getMaxValue() + " from " + picker.getValue());
        picker.setValue(value);
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
    }

    /** The sound dialog's preview player. */
    private static MediaPlayer player(Dialog sounds) throws ReflectiveOperationException {
        // The preview player is a private field of ChooseSoundDialog, read by reflection.
        Field f = ChooseSoundDialog.class.getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(sounds);
    }

    /**
     * Calendar numbering: 1 is Sunday and 7 is Saturday, the same numbers reminders store.
     */
    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    @Test
    public void settingsPickersSwitchesLanguageAndAds() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Settings is started for a result; the intent is kept so the result can be fed back to
        // MainActivity at the end.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        // Expected defaults: circuits 1 of 1..6, exercise 30 of 10..60 s, rest 10 of 5..30 s,
        // countdown 10 of 5..15 s.
        pick(a, R.id.repeat, 1, 6, 1, 4, R.id.ok);
        pick(a, R.id.time_exercise, 10, 60, 30, 45, R.id.ok);
        pick(a, R.id.time_rest, 5, 30, 10, 20, R.id.ok);
        pick(a, R.id.time_countdown, 5, 15, 10, 7, R.id.ok);
        assertEquals("4 45 20 7", Prefs.getTimesRepeat(a) + " " + Prefs.getTimeExercise(a) + " "
                + Prefs.getTimeRest(a) + " " + Prefs.getTimeCountdown(a));
        View screen = a.getWindow().getDecorView();
        assertEquals("4 times|45 secs|20 secs|7 secs", text(screen, R.id.repeat_content) + "|"
                + text(screen, R.id.time_exercise_content) + "|" + text(screen, R.id.time_rest_content) + "|"
                + text(screen, R.id.time_countdown_content));

        // One click on each row leaves its switch unchecked, and the matching preference must be
        // false too.
        for (int row : new int[]{R.id.sound, R.id.keep_screen, R.id.tts}) {
            a.findViewById(row).performClick();
            assertFalse(((SwitchCompat) a.findViewById(row).findViewById(R.id.swich)).isChecked());
        }
        assertFalse(Prefs.isSoundControl(a) || Prefs.isKeepScreen(a) || Prefs.isTtsControl(a));

        Dialog languages = click(a.findViewById(R.id.language));
        RadioGroup group = languages.findViewById(R.id.language);
        // The language radio buttons use ids 0, 1 and so on; 0 is checked at first and 1 is
        // German.
        assertEquals(0, group.getCheckedRadioButtonId());
        group.findViewById(1).performClick();
        idle();
        assertFalse(languages.isShowing());
        // Choosing a language closes the dialog, stores "de" under key "language" in the
        // preferences named after the package, and updates the configuration locale at once.
        assertEquals("de", a.getSharedPreferences(a.getPackageName(), 0).getString("language", null));
        assertEquals("de", a.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Deutsch", text(screen, R.id.language_content));

        // Tapping remove ads and draining the looper leaves the row visible.
        a.findViewById(R.id.remove_ads).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.remove_ads).getVisibility());

        // Back on a device ends in finish(); Robolectric's onBackPressed skips the activity's own finish().
        a.finish();
        // Changed settings finish with RESULT_OK; pickerCancelSavesNothing shows RESULT_CANCELED
        // when nothing changed.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Hands the settings result back to MainActivity the way the framework would.
        shadowOf(main).receiveResult(open, shadowOf(a).getResultCode(), null);
        idle();
    }

    @Test
    public void pickerCancelSavesNothing() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Cancelling the exercise picker after moving it to 50 keeps both the saved 30 and its row
        // text.
        pick(a, R.id.time_exercise, 10, 60, 30, 50, R.id.cancel);
        assertEquals(30, Prefs.getTimeExercise(a));
        assertEquals("30 secs", text(a.getWindow().getDecorView(), R.id.time_exercise_content));
        a.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    /** Ticks the given week days (0 = Sunday) in the repeat dialog, then OK. */
    private static void chooseDays(Dialog d, int... days) {
        // Clicks each row with position and id equal to the day index; a row rebuilt by the
        // adapter must still show its tick.
        ListView list = d.findViewById(R.id.listView);
        for (int day : days) {
            list.performItemClick(list.getChildAt(day), day, day);
            // a row built anew shows the day still ticked
            assertTrue(((CompoundButton) list.getAdapter().getView(day, null, list).findViewById(R.id.checkbox)).isChecked());
        }
        // OK closes the dialog; the idle lets the screen refresh its repeat text.
        d.findViewById(R.id.ok).performClick();
        idle();
    }

    @Test
    public void remindersAddEditSwitchRemove() throws Exception {
        Robolectric.setupContentProvider(Ringtones.class, "media");
        // Media info for BELL lets the sound dialog's preview player prepare it; 1000 ms is its
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(BELL)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        idle();
        // With no reminders stored, the empty-state view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_content).getVisibility());

        // The edit menu item opens AddReminderActivity for a result.
        shadowOf(list).clickMenuItem(R.id.action_edit);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class, open).setup().get();
        TimePicker time = add.findViewById(R.id.time_picker);
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        // Indices 1 and 3 (0 is Sunday) are Monday and Wednesday.
        chooseDays(click(add.findViewById(R.id.repeat)), 1, 3);
        assertEquals("Mon,Wed", text(add.getWindow().getDecorView(), R.id.repeat_content));
        Dialog sounds = click(add.findViewById(R.id.sound));
        // In the sound dialog, the entry with view id 1 is the Bell ringtone.
        assertEquals("Bell", ((TextView) sounds.findViewById(1)).getText().toString());
        sounds.findViewById(1).performClick();
        sounds.findViewById(R.id.ok).performClick();
        assertEquals("Bell", text(add.getWindow().getDecorView(), R.id.sound_content));
        add.findViewById(R.id.ok).performClick();
        assertTrue(add.isFinishing());
        // Feeding the result back makes the reminder list reload and show the new row.
        shadowOf(list).receiveResult(open, shadowOf(add).getResultCode(), null);
        idle();

        ListView rows = list.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, rows.getVisibility());
        View row = rows.getChildAt(0);
        assertEquals("07:30 Mon,Wed Bell", text(row, R.id.time) + " " + text(row, R.id.repeat) + " " + text(row, R.id.sound));
        WorkoutDetail saved = (WorkoutDetail) new DatabaseHelper(context).getReminders().get(0);
        // Worked example: Mon and Wed, chosen as indices 1 and 3, are stored as Calendar days 2
        // and 4; the title and URI of Bell follow, and time 1 means switched on.
        assertEquals("07:30 2,4 Bell " + BELL + " 1", saved.getName() + " " + saved.getThumbnail() + " "
                + saved.getVideo() + " " + saved.getInstructions() + " " + saved.getTime());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Tapping the time of a row opens a TimePickerDialog; its positive button saves the new
        // time.
        TimePickerDialog picker = (TimePickerDialog) click(row.findViewById(R.id.time));
        picker.updateTime(8, 15);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // After only index 5 is ticked in the days dialog, the row shows Fri and the stored day is
        // 6.
        chooseDays(click(row.findViewById(R.id.repeat_title)), 5);
        Dialog keep = click(row.findViewById(R.id.sound_title));
        // The preview player is read before OK, because OK releases it.
        MediaPlayer unused = player(keep);
        keep.findViewById(R.id.ok).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState()); // released, though it never played
        idle();
        row = rows.getChildAt(0);
        // Pressing OK without picking a ringtone leaves the sound as None.
        assertEquals("08:15 Fri None", text(row, R.id.time) + " " + text(row, R.id.repeat) + " " + text(row, R.id.sound));
        saved = (WorkoutDetail) new DatabaseHelper(context).getReminders().get(0);
        // The stored URI is now empty, which gives the trailing space.
        assertEquals("08:15 6 None ", saved.getName() + " " + saved.getThumbnail() + " " + saved.getVideo() + " " + saved.getInstructions());
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Editing replaces the alarm instead of adding a second one.
        assertEquals(1, scheduled.size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        // The new trigger time is 8:15 local time.
        assertEquals("8:15", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));

        SwitchCompat on = row.findViewById(R.id.swich);
        // Switching the reminder off cancels its alarm and stores 0 in its time flag; switching it
        // on schedules it again.
        on.performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, ((WorkoutDetail) new DatabaseHelper(context).getReminders().get(0)).getTime());
        on.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());

        row.findViewById(R.id.remove).performClick();
        // The removal only completes once main looper time passes, so the fake clock is moved 300
        // ms instead of a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertTrue(new DatabaseHelper(context).getReminders().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void removingASwitchedOffReminderLeavesNoAlarm() {
        // Two switched-on reminders for today; the first is switched off, then removed.
        new DatabaseHelper(context).insertReminder(reminder(today(), ""));
        new DatabaseHelper(context).insertReminder(reminder(today(), ""));
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        idle();
        View first = ((ListView) list.findViewById(R.id.listView)).getChildAt(0);
        first.findViewById(R.id.swich).performClick();
        first.findViewById(R.id.remove).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // At the end one reminder remains in the database and no alarm is scheduled.
        assertEquals(1, new DatabaseHelper(context).getReminders().size());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /**
     * Builds a switched-on reminder at 07:30 for a single day; an empty sound URI means no
     * ringtone.
     */
    private static WorkoutDetail reminder(int day, String soundUri) {
        WorkoutDetail r = new WorkoutDetail();
        r.setName("07:30");
        r.setTime(1);
        r.setThumbnail("" + day);
        r.setInstructions(soundUri);
        return r;
    }

    /**
     * Fires every scheduled alarm, drains the looper so the receivers run, then returns all
     * notifications posted so far.
     */
    private List<Notification> fireAll() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void bootReschedulesAndAlarmNotifiesOnRepeatDay() {
        // One switched-on reminder with the Bell sound and one switched-off reminder (time 0),
        // both for today.
        new DatabaseHelper(context).insertReminder(reminder(today(), BELL));
        WorkoutDetail off = reminder(today(), "");
        off.setTime(0);
        new DatabaseHelper(context).insertReminder(off);

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // After the boot broadcast only the switched-on reminder has an alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        List<Notification> posted = fireAll();
        assertEquals(1, posted.size());
        // The notification uses the reminder's sound URI and the content_reminder text.
        assertEquals(Uri.parse(BELL), posted.get(0).sound);
        assertEquals(context.getString(R.string.content_reminder),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void alarmOnAnotherDayPostsNothing() {
        // today() % 7 + 1 is tomorrow, with Saturday 7 wrapping to Sunday 1; e.g. Tuesday 3 gives
        // Wednesday 4. The id returned by insertReminder is set as the order before the alarm is
        // scheduled.
        WorkoutDetail r = reminder(today() % 7 + 1, "");
        r.setOrder(new DatabaseHelper(context).insertReminder(r));
        com.lannera.body.seven.minute.workout.exercises.AppUtils.scheduleAlarm(context, r);
        // The alarm fires, but since the day is not today, no notification is posted.
        assertEquals(0, fireAll().size());
    }
}
