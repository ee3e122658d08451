/*
 * Captures a reminder, its adapter and its row position when the row is bound. On click it posts a
 * RemoveRunnable built from itself.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.os.Handler;
import android.view.View;

import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

/**
 * Keeps the row position from bind time. Removal runs 300 ms after the click, on the thread whose
 * Looper the Handler took.
 */
class ReminderRemoveClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final WorkoutDetail reminder;
    final int position;

    ReminderRemoveClickListener(ReminderAdapter adapter, WorkoutDetail reminder, int position) {
        this.adapter = adapter;
        this.reminder = reminder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Click callbacks run on the main thread, so this Handler uses the main Looper. Each click
        // posts its own runnable, so two quick clicks queue two removals.
        new Handler().postDelayed(new RemoveRunnable(this), 300L);
    }

}
