/*
 * Caches the child views of one exercise row in HeaderedExerciseAdapter. The adapter stores it as
 * the row view's tag, so a recycled row can be rebound without looking its views up again.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ExerciseRowViewHolder {
    TextView title;
    TextView subtitle;
    ImageView image;
    ImageView selectedMark;
    View helpButton;
    final HeaderedExerciseAdapter owner;

    ExerciseRowViewHolder(HeaderedExerciseAdapter headeredExerciseAdapter) {
        this.owner = headeredExerciseAdapter;
    }
}
