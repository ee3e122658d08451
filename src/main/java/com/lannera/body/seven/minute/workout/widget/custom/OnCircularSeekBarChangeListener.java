/*
 * Receives the CircularSeekBar, its new progress and a fromUser flag on every change.
 */
package com.lannera.body.seven.minute.workout.widget.custom;

/**
 * Told each time the circular seek bar's progress changes.
 */
public interface OnCircularSeekBarChangeListener {
    void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
}
