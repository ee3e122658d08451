/*
 * Filters SelectExercisesActivity's adapter on every keystroke and on submit in the same way, then
 * moves the list back to the first row after the header. The null checks skip either step while
 * the adapter or the list is not yet assigned.
 */
package com.lannera.body.seven.minute.workout;

import android.support.v7.widget.SearchView;

class ExerciseSearchListener implements SearchView.OnQueryTextListener {
    final SelectExercisesActivity activity;

    ExerciseSearchListener(SelectExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.activity.adapter != null) {
            this.activity.adapter.filter(newText);
        }
        if (this.activity.listView != null) {
            this.activity.listView.setSelectionAfterHeaderView();
        }
        // Returning false lets the SearchView go on with its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (this.activity.adapter != null) {
            this.activity.adapter.filter(query);
        }
        if (this.activity.listView != null) {
            this.activity.listView.setSelectionAfterHeaderView();
        }
        return false;
    }
}
