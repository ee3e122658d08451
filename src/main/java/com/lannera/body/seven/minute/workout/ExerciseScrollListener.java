/*
 * Sets the adapter's animationEnabled flag to true on every scroll-state change of
 * SelectExercisesActivity's list. Individual onScroll events are ignored.
 */
package com.lannera.body.seven.minute.workout;

import android.widget.AbsListView;

class ExerciseScrollListener implements AbsListView.OnScrollListener {
    final SelectExercisesActivity activity;

    ExerciseScrollListener(SelectExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.adapter.animationEnabled = true;
    }
}
