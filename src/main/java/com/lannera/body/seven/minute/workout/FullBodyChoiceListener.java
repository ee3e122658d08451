/*
 * Click handler that deletes the workout shown in InstructionsWorkOutActivity. It dismisses the
 * dialog, repoints the saved current workout if it was this one, deletes the workout inside a
 * Realm transaction and closes the activity.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.model.Slot;

class FullBodyChoiceListener implements View.OnClickListener {
    final InstructionsWorkOutActivity activity;

    final Dialog dialog;

    FullBodyChoiceListener(InstructionsWorkOutActivity instructionsWorkOutActivity, Dialog dialog) {
        this.activity = instructionsWorkOutActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DatabaseHelper databaseHelper = new DatabaseHelper(this.activity);
        Slot currentWorkout = databaseHelper.getCurrentWorkout();
        // The current slot is rewritten only when it holds the deleted workout. It is set to id 1
        // with the name key "workout_full_body_name", so it doesn't keep pointing at the removed
        // workout.
        if (currentWorkout.id == this.activity.workoutId) {
            currentWorkout.id = 1;
            currentWorkout.name = "workout_full_body_name";
            databaseHelper.updateCurrentWorkout(currentWorkout);
        }
        // Realm only allows deleteFromRealm between beginTransaction and commitTransaction. After
        // the commit, the workout object is no longer usable.
        this.activity.store.beginTransaction();
        this.activity.workout.deleteFromRealm();
        this.activity.store.commitTransaction();
        this.activity.finish();
    }
}
