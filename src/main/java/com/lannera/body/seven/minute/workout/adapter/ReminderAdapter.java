/*
 * Binds reminder rows in a list, one WorkoutDetail per row, and wires each row's controls to
 * listener objects that edit the reminder through the shared DatabaseHelper and alarm helpers. A
 * row keeps a ReminderViewHolder in its view tag, so findViewById runs only when the row is first
 * inflated. Each bind creates fresh listeners that hold this adapter and the row's reminder. They
 * reach back into the adapter's activity, database and removeListener fields, which is why those
 * fields are package-visible. The time, repeat and sound edits call notifyDataSetChanged to
 * redraw.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

import java.util.ArrayList;

public class ReminderAdapter extends ArrayAdapter {
    /**
     * The same list is handed to the ArrayAdapter base, and getCount and getView read it directly,
     * so changes to it show on the next redraw.
     */
    private ArrayList reminders;
    Activity activity;
    DatabaseHelper database;
    ItemRemoveListener removeListener;

    public ReminderAdapter(Context context, ArrayList list) {
        super(context, R.layout.listview_item, list);
        this.reminders = list;
        // The context must be an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        // Constructing the helper also runs its copy-if-needed check on the database file.
        this.database = new DatabaseHelper(context);
    }

    public void setRemoveListener(ItemRemoveListener removeListener) {
        // May stay null; the remove path checks for null before calling it.
        this.removeListener = removeListener;
    }

    @Override
    public int getCount() {
        return this.reminders.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A position past the end leaves the row unbound and returns the given view as it was
        // passed in.
        if (position < this.reminders.size()) {
            WorkoutDetail reminder = (WorkoutDetail) this.reminders.get(position);
            final ReminderViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ReminderViewHolder(this);
                view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reminder_list_item_layout, viewGroup, false);
                viewHolder.time = (TextView) view.findViewById(R.id.time);
                viewHolder.repeatSwitch = (SwitchCompat) view.findViewById(R.id.swich);
                viewHolder.repeatTitle = (TextView) view.findViewById(R.id.repeat_title);
                viewHolder.repeat = (TextView) view.findViewById(R.id.repeat);
                viewHolder.removeButton = view.findViewById(R.id.remove);
                viewHolder.soundTitle = (TextView) view.findViewById(R.id.sound_title);
                viewHolder.sound = (TextView) view.findViewById(R.id.sound);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ReminderViewHolder) view.getTag();
            }
            viewHolder.time.setText(reminder.getName());
            // Only 1 counts as on; any other stored value shows the switch off. The old listener is
            // cleared first, or a recycled row's would act on its previous reminder.
            viewHolder.repeatSwitch.setOnCheckedChangeListener(null);
            viewHolder.repeatSwitch.setChecked(reminder.getTime() == 1);
            viewHolder.repeat.setText(reminder.getDescription());
            viewHolder.sound.setText(reminder.getVideo());
            // Listeners are rebuilt on every bind so they capture this row's reminder and
            // position.
            viewHolder.time.setOnClickListener(new TimeClickListener(this, reminder));
            viewHolder.repeatTitle.setOnClickListener(new RepeatClickListener(this, reminder));
            viewHolder.removeButton.setOnClickListener(new ReminderRemoveClickListener(this, reminder, position));
            viewHolder.soundTitle.setOnClickListener(new SoundClickListener(this, reminder));
            viewHolder.repeatSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, reminder));
        }
        return view;
    }

}
