package com.lannera.body.seven.minute.workout;

import android.content.DialogInterface;

/**
 * Restarts the workout from the first exercise and counts one more round.
 */
class RestartDialogListener implements DialogInterface.OnClickListener {
    final DetailsActivity activity;

    RestartDialogListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.exerciseIndex = 0;
        this.activity.showExercise();
        // currentRound goes up after showExercise returns, so anything showExercise reads from
        // currentRound sees the previous value.
        this.activity.currentRound++;
    }
}
