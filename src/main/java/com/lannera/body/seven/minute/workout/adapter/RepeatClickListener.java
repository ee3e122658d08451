/*
 * Opens the repeat-days dialog for one row's reminder; the confirmed selection goes to a
 * RepeatSelectedListener, which reads this listener's adapter and reminder to save and reschedule.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.view.View;

import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.widget.RepeatDialog;

class RepeatClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final WorkoutDetail reminder;

    RepeatClickListener(ReminderAdapter adapter, WorkoutDetail reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        new RepeatDialog(this.adapter.activity, new RepeatSelectedListener(this)).show();
    }

}
