/*
 * Handles the help button of an exercise row in HeaderedExerciseAdapter. It opens the instructions
 * screen for that row's exercise with request code 1122, then shows an interstitial ad if the
 * adapter has one.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.lannera.body.seven.minute.workout.InstructionsWorkOutActivity;
import com.lannera.body.seven.minute.workout.ListExcerciseActivity;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;

class RemoveClickListener implements View.OnClickListener {
    final HeaderedExerciseAdapter adapter;
    final WorkoutEntry item;

    RemoveClickListener(HeaderedExerciseAdapter headeredExerciseAdapter, WorkoutEntry workoutEntry) {
        this.adapter = headeredExerciseAdapter;
        this.item = workoutEntry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, InstructionsWorkOutActivity.class);
        // The exercise id travels under the key "type", together with a true "delete" flag.
        intent.putExtra("type", this.item.detail.getId());

        // adapter.activity must be a ListExcerciseActivity. The result-returning start below casts
        // to that class and would throw ClassCastException otherwise.
        intent.putExtra("delete", true);


        ((ListExcerciseActivity) adapter.activity).startActivityForResult(intent, 1122);

        // The interstitial is shown only when ads were given.
        if (adapter.ads != null) {
            adapter.ads.showInterstitial();
        }

    }
}
