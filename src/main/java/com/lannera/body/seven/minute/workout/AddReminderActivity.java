/*
 * Collects a reminder from a 24-hour time picker, a repeat dialog and a sound dialog, then stores
 * it, schedules its alarm and adds it to ReminderActivity.reminders before closing with RESULT_OK.
 * save reads hour, minute, repeatDays, sound and the texts of the two views. These start from the
 * picker's current time and empty strings, and the listeners handed this activity are the only
 * other code that reaches them.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.widget.ChooseSoundDialog;
import com.lannera.body.seven.minute.workout.widget.RepeatDialog;

/**
 * Adds a reminder: a time, repeat days and a sound, saved with the same fields as ReminderAdapter.
 */
public class AddReminderActivity extends AppCompatActivity {
    int hour;
    int minute;
    String repeatDays = "";
    TextView repeatDaysText;
    String sound = "";
    TextView soundText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        setTitle(R.string.add);

        TimePicker picker = (TimePicker) findViewById(R.id.time_picker);
        picker.setIs24HourView(true);
        // Seeded from the picker so that saving without touching the time stores the time that is
        // shown.
        hour = picker.getCurrentHour();
        minute = picker.getCurrentMinute();
        picker.setOnTimeChangedListener(new AddReminderTimeListener(this));
        repeatDaysText = (TextView) findViewById(R.id.repeat_content);
        soundText = (TextView) findViewById(R.id.sound_content);
    }

    public void chooseRepeat(View v) {
        new RepeatDialog(this, new ReminderDaysListener(this)).show();
    }

    public void chooseSound(View v) {
        new ChooseSoundDialog(this, new ReminderPickListener(this)).show();
    }

    public void save(View v) {
        WorkoutDetail reminder = new WorkoutDetail();
        // Zero-padded to two digits each, so hour 7 and minute 5 are stored as "07:05".
        reminder.setName(String.format("%02d:%02d", hour, minute));
        reminder.setTime(1);
        reminder.setDescription(repeatDaysText.getText().toString());
        reminder.setVideo(soundText.getText().toString());
        reminder.setInstructions(sound);
        reminder.setThumbnail(repeatDays);
        // The value insertReminder returns becomes the order before scheduleAlarm and the shared
        // list see the reminder.
        reminder.setOrder(new DatabaseHelper(this).insertReminder(reminder));
        AppUtils.scheduleAlarm(this, reminder);
        // Static list shared with ReminderActivity; appending here is how that screen's list gains
        // the new entry.
        ReminderActivity.reminders.add(reminder);
        setResult(RESULT_OK);
        finish();
    }
}
