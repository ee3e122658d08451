/*
 * Caches the title, image and check box of one FilterableExerciseAdapter row. The adapter keeps it
 * in the row view's tag and rebinds through it on reuse.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class FilterViewHolder {
    final FilterableExerciseAdapter adapter;

    TextView title;
    ImageView image;
    AppCompatCheckBox checkBox;

    FilterViewHolder(FilterableExerciseAdapter filterableExerciseAdapter) {
        this.adapter = filterableExerciseAdapter;
    }
}
