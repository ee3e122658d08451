/*
 * Passes a language change on to SettingsActivity.refreshTexts, so the screen's texts are set
 * again after the language changes.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.widget.LanguageChangeCallback;

class SettingsRefreshListener implements LanguageChangeCallback {
    final SettingsActivity activity;

    SettingsRefreshListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onLanguageChanged() {
        activity.refreshTexts();
    }
}
