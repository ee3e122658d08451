/*
 * A NumberPicker whose built-in text field is given a fixed 19dp text size. The size is set as
 * each child view is added, so it covers children added when the picker builds its own layout.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every addView overload ends here, so the picker's text field gets the 19dp text.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only EditText children get the size; any other child keeps its default.
        if(child instanceof EditText) {
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
        }
    }
}
