/*
 * Stores the picked value with Prefs.setTimeRest, then shows it in timeRestText followed by a
 * space and the unit_secs string.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class SettingsRestListener implements IntValueListener {
    final SettingsActivity activity;

    SettingsRestListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Prefs.setTimeRest(activity.getBaseContext(), value);
        activity.timeRestText.setText(value + " " + activity.getString(R.string.unit_secs));
    }
}
