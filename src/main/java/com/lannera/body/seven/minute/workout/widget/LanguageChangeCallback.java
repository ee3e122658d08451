/*
 * Callback that LanguageCheckListener runs after a newly chosen language has been saved and
 * applied.
 */
package com.lannera.body.seven.minute.workout.widget;

public interface LanguageChangeCallback {
    void onLanguageChanged();
}
