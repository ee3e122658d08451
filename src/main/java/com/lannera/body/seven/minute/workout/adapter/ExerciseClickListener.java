/*
 * Opens DetailsInstructionActivity for one exercise when its row is tapped.
 * ExerciseRecyclerAdapter creates one per bound row, and this listener uses the adapter's context
 * to build and start the intent.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.lannera.body.seven.minute.workout.DetailsInstructionActivity;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;

class ExerciseClickListener implements View.OnClickListener {
    final ExerciseRecyclerAdapter adapter;
    final ExerciseDetail exercise;

    ExerciseClickListener(ExerciseRecyclerAdapter exerciseRecyclerAdapter, ExerciseDetail exerciseDetail) {
        this.adapter = exerciseRecyclerAdapter;
        this.exercise = exerciseDetail;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, DetailsInstructionActivity.class);

        // The receiving screen gets the exercise's id under the key "id".
        intent.putExtra("id", this.exercise.getId());
        this.adapter.context.startActivity(intent);
    }
}
