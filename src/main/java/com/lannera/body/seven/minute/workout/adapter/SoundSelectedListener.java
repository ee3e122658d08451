package com.lannera.body.seven.minute.workout.adapter;

import com.lannera.body.seven.minute.workout.model.Choice;
import com.lannera.body.seven.minute.workout.widget.SoundSelectCallback;

/**
 * The choice title goes to the sound column and the uri to sound_uri. Unlike time and repeat
 * changes, the alarm is not rescheduled here.
 */
class SoundSelectedListener implements SoundSelectCallback {
    final SoundClickListener parent;

    SoundSelectedListener(SoundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSoundSelected(Choice choice) {
        this.parent.reminder.setVideo(choice.title);
        this.parent.reminder.setInstructions(choice.uri);
        this.parent.adapter.database.updateReminder(this.parent.reminder);
        this.parent.adapter.notifyDataSetChanged();
    }

}
