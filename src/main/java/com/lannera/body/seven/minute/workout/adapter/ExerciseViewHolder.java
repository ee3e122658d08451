/*
 * Caches the title, description and icon views of one ExerciseListAdapter row. It is stored as
 * that row view's tag for reuse.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExerciseViewHolder {
    final ExerciseListAdapter adapter;

    ImageView image;
    TextView title;
    TextView description;

    ExerciseViewHolder(ExerciseListAdapter exerciseListAdapter) {
        this.adapter = exerciseListAdapter;
    }
}
