/*
 * Shows a count of seconds as text, optionally followed by two apostrophes.
 */
package com.lannera.body.seven.minute.workout.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left of the running exercise or rest.
 */
public class TimerView extends TextView {

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int seconds, boolean withUnit) {
        // setTime(30, true) shows 30'' and setTime(30, false) shows 30.
        setText(withUnit ? seconds + "''" : String.valueOf(seconds));
    }
}
