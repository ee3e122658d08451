/*
 * Handles taps on ListExcerciseActivity's workout list by making the tapped workout the current
 * one. Only entries with viewType 0 respond. Depending on the purchase state and the entry's done
 * flag, the switch either happens at once or goes to the billing helper's all-lessons prompt,
 * which completes it through ExerciseSelectCallback.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;
import android.widget.AdapterView;

import com.lannera.body.seven.minute.workout.model.WorkoutEntry;
import com.lannera.body.seven.minute.workout.exercises.PurchaseManager;

class ExerciseItemClickListener implements AdapterView.OnItemClickListener {
    final ListExcerciseActivity activity;

    ExerciseItemClickListener(ListExcerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps past the end of items are ignored.
        if (position < activity.items.size()) {
            WorkoutEntry entry = (WorkoutEntry) activity.items.get(position);

            if (entry.viewType == 0) {

                // The condition reduces to "lessons not all unlocked and entry.done". A locked,
                // done entry opens the prompt. A locked entry that is not done, or any entry once
                // everything is unlocked, switches directly.
                if (!PurchaseManager.isAllLessonsUnlocked(activity.getApplicationContext())
                        && (PurchaseManager.isAllLessonsUnlocked(activity.getApplicationContext()) || entry.done)) {
                    if (activity.billing != null) {
                        activity.billing.promptAllLessons(new ExerciseSelectCallback(this, entry));
                    }
                } else {

                    // Tapping the current workout again does nothing. Otherwise the id and name
                    // are saved through databaseHelper, and the adapter redraws to highlight the
                    // new selectedId.
                    if (entry.detail.getId() != activity.currentWorkout.id) {
                        activity.currentWorkout.id = entry.detail.getId();
                        activity.currentWorkout.name = entry.detail.getName();
                        activity.databaseHelper.updateCurrentWorkout(activity.currentWorkout);

                        activity.adapter.selectedId = activity.currentWorkout.id;
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
