package com.lannera.body.seven.minute.workout;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

/**
 * Saves the sound switch to Prefs on every change. It does not mark settings as changed, so the
 * result from finish() is unaffected.
 */
class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SoundSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.setSoundControl(activity.getBaseContext(), isChecked);
    }
}
