package com.lannera.body.seven.minute.workout.widget.custom;

public interface OnCircularSeekBarChangeListener {
    void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
}
