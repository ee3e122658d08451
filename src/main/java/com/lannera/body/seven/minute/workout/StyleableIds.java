package com.lannera.body.seven.minute.workout;

/**
 * The attribute arrays that custom views read; positions follow values/slide.xml.
 */
public class StyleableIds {
    public static final int[] CircularSeekBar = R.styleable.CircularSeekBar;
}
