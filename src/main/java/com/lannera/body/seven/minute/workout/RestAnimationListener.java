/*
 * When the rest animation ends, this starts the rest countdown: a new Timer runs RestTimerTask
 * first after 100 ms, then every 500 ms. animating is true only between the animation's start and
 * end.
 */
package com.lannera.body.seven.minute.workout;

import android.view.animation.Animation;

import java.util.Timer;

class RestAnimationListener implements Animation.AnimationListener {
    final DoExerciseActivity activity;

    RestAnimationListener(DoExerciseActivity doExerciseActivity) {
        activity = doExerciseActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.timer = new Timer();
        // The 500 ms period matches the 500 that RestTickRunnable adds to elapsed per tick, so
        // elapsed follows real milliseconds.
        activity.timer.scheduleAtFixedRate(new RestTimerTask(this), 100L, 500L);
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.animating = true;
    }
}
