package com.lannera.body.seven.minute.workout.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks on the exercise list are accepted and have no effect.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ExerciseListFragment fragment;

    ItemClickListener(ExerciseListFragment exerciselistfragment) {
        fragment = exerciselistfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    }
}
