package com.lannera.body.seven.minute.workout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only children added through addView(View) get the 19dp text. Other addView overloads are not
     * intercepted.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        if(child instanceof EditText) {
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
        }
    }
}
