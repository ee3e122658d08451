package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.model.Choice;
import com.lannera.body.seven.minute.workout.widget.SoundSelectCallback;

/**
 * Applies a chosen sound to the reminder being edited.
 */
class ReminderPickListener implements SoundSelectCallback {
    final AddReminderActivity activity;

    ReminderPickListener(AddReminderActivity addReminderActivity) {
        activity = addReminderActivity;
    }

    @Override
    public void onSoundSelected(Choice choice) {
        // The text shows the choice's title, while the sound field stores its uri.
        activity.soundText.setText(choice.title);
        activity.sound = choice.uri;
    }
}
