package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;

/**
 * Finishes the activity when the callback fires, whatever the success flag is.
 */
class FinishOnConfirmListener implements DownloadCallback {
    final DetailsActivity activity;

    FinishOnConfirmListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // com.lannera.body.seven.minute.workout.exercises.DownloadCallback
    public void onDownloadFinished(boolean success) {
        this.activity.finish();
    }
}
