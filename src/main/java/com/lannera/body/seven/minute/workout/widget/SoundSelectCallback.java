/*
 * Receives the Choice that was selected when OK is pressed.
 */
package com.lannera.body.seven.minute.workout.widget;

import com.lannera.body.seven.minute.workout.model.Choice;

public interface SoundSelectCallback {
    void onSoundSelected(Choice choice);
}
