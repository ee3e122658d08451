/*
 * Plain holder that groups a row view with its list position and id; it has no behaviour.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

class ItemHolder {
    public View view;
    public int position;
    public long id;

}
