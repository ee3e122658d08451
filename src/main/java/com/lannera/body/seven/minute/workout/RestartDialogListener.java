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
        DetailsActivity detailsActivity = this.activity;
        // round goes up after startExercise returns, so anything startExercise reads from round
        // sees the previous value.
        detailsActivity.currentRound++;
    }
}
