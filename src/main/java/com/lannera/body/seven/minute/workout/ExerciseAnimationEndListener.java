/*
 * Tracks a show animation in DoExerciseActivity: animating is set on start and cleared on end. It
 * is cleared after onShowAnimationEnd runs, so that callback still sees animating as true.
 */
package com.lannera.body.seven.minute.workout;

import android.view.animation.Animation;

class ExerciseAnimationEndListener implements Animation.AnimationListener {
    final DoExerciseActivity activity;

    ExerciseAnimationEndListener(DoExerciseActivity doExerciseActivity) {
        activity = doExerciseActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.onShowAnimationEnd();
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
