/*
 * Stores the picked value with Prefs.setTimesRepeat, then shows it in repeatText followed by a
 * space and the unit_times string.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class SettingsTimesListener implements IntValueListener {
    final SettingsActivity activity;

    SettingsTimesListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Prefs.setTimesRepeat(activity.getBaseContext(), value);
        activity.repeatText.setText(value + " " + activity.getString(R.string.unit_times));
    }
}
