/*
 * Opens the sound chooser for one row's reminder; the picked choice reaches a
 * SoundSelectedListener, which reads this listener's adapter and reminder to store the sound.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.view.View;

import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.widget.ChooseSoundDialog;

class SoundClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final WorkoutDetail reminder;

    SoundClickListener(ReminderAdapter adapter, WorkoutDetail reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        new ChooseSoundDialog(this.adapter.activity, new SoundSelectedListener(this)).show();
    }

}
