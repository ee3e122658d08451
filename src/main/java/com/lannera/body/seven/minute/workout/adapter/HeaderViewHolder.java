/*
 * Caches the title and add button of one header row in HeaderedExerciseAdapter. It is kept as the
 * row view's tag.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.view.View;
import android.widget.TextView;

class HeaderViewHolder {
    TextView title;
    View addButton;
    final HeaderedExerciseAdapter owner;

    HeaderViewHolder(HeaderedExerciseAdapter headeredExerciseAdapter) {
        this.owner = headeredExerciseAdapter;
    }
}
