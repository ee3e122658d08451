/*
 * Scroll handler for ExerciseListFragment's list. Any change of scroll state sets the adapter's
 * enabled flag to true, and nothing here sets it back.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final ExerciseListFragment fragment;

    ScrollListener(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.adapter.enabled = true;
    }
}
