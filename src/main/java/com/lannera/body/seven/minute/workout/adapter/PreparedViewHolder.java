/*
 * Caches the title and image views of one PreparedExerciseAdapter row. It is kept as the row
 * view's tag for reuse.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PreparedViewHolder {
    final PreparedExerciseAdapter adapter;

    TextView title;
    ImageView image;

    PreparedViewHolder(PreparedExerciseAdapter preparedExerciseAdapter) {
        this.adapter = preparedExerciseAdapter;
    }
}
