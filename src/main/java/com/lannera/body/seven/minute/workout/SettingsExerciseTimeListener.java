/*
 * Stores the picked value with Prefs.setTimeExercise and shows it in timeExerciseText with the
 * seconds unit. For example, 30 becomes "30 " followed by unit_secs.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.Prefs;

class SettingsExerciseTimeListener implements IntValueListener {
    final SettingsActivity activity;

    SettingsExerciseTimeListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Prefs.setTimeExercise(activity.getBaseContext(), value);
        activity.timeExerciseText.setText(value + " " + activity.getString(R.string.unit_secs));
    }
}
