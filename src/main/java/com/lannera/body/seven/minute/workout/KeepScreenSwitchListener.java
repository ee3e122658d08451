/*
 * Saves SettingsActivity's keep-screen switch to Prefs the moment it flips, so no separate save
 * step is needed.
 */
package com.lannera.body.seven.minute.workout;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class KeepScreenSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    KeepScreenSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.setKeepScreen(activity.getBaseContext(), isChecked);
    }
}
