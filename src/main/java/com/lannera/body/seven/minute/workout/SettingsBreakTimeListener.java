/*
 * Stores the picked value with Prefs.setTimeCountdown and shows it in timeCountdownText with the
 * seconds unit. For example, 10 becomes "10 " followed by unit_secs.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class SettingsBreakTimeListener implements IntValueListener {
    final SettingsActivity activity;

    SettingsBreakTimeListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Prefs.setTimeCountdown(activity.getBaseContext(), value);
        activity.timeCountdownText.setText(value + " " + activity.getString(R.string.unit_secs));
    }
}
