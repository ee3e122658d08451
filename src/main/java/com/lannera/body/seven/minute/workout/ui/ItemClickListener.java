/*
 * Item-click handler that ExerciseListFragment attaches to its ListView, holding a reference back
 * to that fragment.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ExerciseListFragment fragment;

    ItemClickListener(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
