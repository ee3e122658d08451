/*
 * Caches one reminder row's views so a recycled row can be rebound without looking them up again;
 * ReminderAdapter fills the fields and stores the holder as the view tag.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

class ReminderViewHolder {
    TextView repeat;
    TextView repeatTitle;
    SwitchCompat repeatSwitch;
    TextView sound;
    TextView soundTitle;
    TextView time;
    final ReminderAdapter adapter;
    View removeButton;

    ReminderViewHolder(ReminderAdapter adapter) {
        this.adapter = adapter;
    }
}
