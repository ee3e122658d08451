/*
 * Keeps an ExerciseHolder's selected flag in step with a check box. FilterableExerciseAdapter
 * attaches one instance to each row it binds, and each toggle writes the new checked state
 * straight into that row's entry.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.widget.CompoundButton;

import com.lannera.body.seven.minute.workout.model.ExerciseHolder;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FilterableExerciseAdapter adapter;
    final ExerciseHolder entry;

    CheckedChangeListener(FilterableExerciseAdapter filterableExerciseAdapter, ExerciseHolder exerciseHolder) {
        this.adapter = filterableExerciseAdapter;
        this.entry = exerciseHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.entry.setSelected(isChecked);
    }
}
