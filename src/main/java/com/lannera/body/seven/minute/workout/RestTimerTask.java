/*
 * Timer-thread callback that posts a RestTickRunnable to the UI thread while
 * DoExerciseActivity.running is true. It reaches the activity through the RestAnimationListener
 * that scheduled it.
 */
package com.lannera.body.seven.minute.workout;

import java.util.TimerTask;

class RestTimerTask extends TimerTask {
    final RestAnimationListener animationListener;

    RestTimerTask(RestAnimationListener restAnimationListener) {
        this.animationListener = restAnimationListener;
    }

    @Override
    public void run() {
        if (this.animationListener.activity.running) {
            this.animationListener.activity.runOnUiThread(new RestTickRunnable(this));
        }
    }
}
