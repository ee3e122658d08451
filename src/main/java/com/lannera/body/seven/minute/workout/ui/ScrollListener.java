package com.lannera.body.seven.minute.workout.ui;

import android.widget.AbsListView;

class ScrollListener implements android.widget.AbsListView.OnScrollListener {
    final ExerciseListFragment fragment;

    ScrollListener(ExerciseListFragment exerciselistfragment) {
        fragment = exerciselistfragment;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    /**
     * Any scroll state change enables the adapter, and nothing here turns it back off.
     */
    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        fragment.adapter.enabled = true;
    }
}
