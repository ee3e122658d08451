/*
 * Finishes a workout switch once the all-lessons prompt started by ExerciseItemClickListener
 * reports done. It follows the listener's direct path: if the chosen entry differs from the
 * current workout, it copies the id and name into currentWorkout, saves it, and refreshes the
 * adapter's highlighted row.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.model.WorkoutEntry;
import com.lannera.body.seven.minute.workout.exercises.AllLessonsCallback;

class ExerciseSelectCallback implements AllLessonsCallback {
    final ExerciseItemClickListener outer;
    final WorkoutEntry item;

    ExerciseSelectCallback(ExerciseItemClickListener outer, WorkoutEntry item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onAllLessonsDone() {
        if (item.detail.getId() != outer.activity.currentWorkout.id) {
            outer.activity.currentWorkout.id = item.detail.getId();
            outer.activity.currentWorkout.name = item.detail.getName();
            outer.activity.databaseHelper.updateCurrentWorkout(outer.activity.currentWorkout);

            outer.activity.adapter.selectedId = outer.activity.currentWorkout.id;
            outer.activity.adapter.notifyDataSetChanged();
        }
    }
}
