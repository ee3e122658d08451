/*
 * Timer-thread callback that hands each run to the UI thread as an ExerciseTickRunnable, but only
 * while DoExerciseActivity.running is true.
 */
package com.lannera.body.seven.minute.workout;

import java.util.TimerTask;

class ExerciseTimerTask extends TimerTask {
    final DoExerciseActivity activity;

    ExerciseTimerTask(DoExerciseActivity doExerciseActivity) {
        this.activity = doExerciseActivity;
    }

    @Override
    public void run() {
        if (this.activity.running) {
            this.activity.runOnUiThread(new ExerciseTickRunnable(this));
        }
    }
}
