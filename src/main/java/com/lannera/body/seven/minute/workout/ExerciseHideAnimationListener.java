/*
 * Listener for the hide animation of DoExerciseActivity's overlay. animating is true while the
 * animation runs, and at the end the overlay becomes GONE only if the activity is running.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;
import android.view.animation.Animation;

class ExerciseHideAnimationListener implements Animation.AnimationListener {
    final DoExerciseActivity activity;

    ExerciseHideAnimationListener(DoExerciseActivity doExerciseActivity) {
        activity = doExerciseActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.running) {
            // A stopped activity leaves the overlay as it was.
            activity.overlayView.setVisibility(View.GONE);
        }
        // This is cleared whether or not the overlay was hidden, so a stopped activity does not
        // stay marked as animating.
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
