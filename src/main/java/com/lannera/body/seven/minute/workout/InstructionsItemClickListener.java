package com.lannera.body.seven.minute.workout;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;

import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;

/**
 * Opens the details of the clicked exercise, unless exercises are still downloading.
 */
class InstructionsItemClickListener implements AdapterView.OnItemClickListener {
    final InstructionsWorkOutActivity activity;

    InstructionsItemClickListener(InstructionsWorkOutActivity instructionsWorkOutActivity) {
        activity = instructionsWorkOutActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        View nameView = view.findViewById(R.id.name);
        if (nameView != null) {
            // The name view is marked selected on every click, including clicks that are then
            // refused.
            nameView.setSelected(true);
        }
        if (!activity.downloadTask.downloading) {
            Intent intent = new Intent(activity.getBaseContext(), DetailsInstructionActivity.class);
            // position indexes workout.getDetails(), so the list rows must be in the same order
            // as the workout's exercises.
            intent.putExtra("id", ((ExerciseDetail) activity.workout.getDetails().get(position)).getId());
            activity.startActivity(intent);
            // The item callback is optional and is called only after the details screen has been
            // started.
            if (activity.itemClickCallback != null) {
                activity.itemClickCallback.onItemClicked();
                return;
            }
            return;
        }
        // This is shown instead of opening details while a download is in progress.
        Snackbar.make(activity.rootView, R.string.exercises_still_downloading, Snackbar.LENGTH_SHORT).show();
    }
}
