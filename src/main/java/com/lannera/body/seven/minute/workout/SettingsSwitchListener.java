/*
 * Saves each toggle straight to Prefs.setTtsControl as it happens, with no confirmation step, so
 * the stored flag follows the switch's checked state.
 */
package com.lannera.body.seven.minute.workout;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsSwitchListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Prefs.setTtsControl(activity.getBaseContext(), isChecked);
    }
}
