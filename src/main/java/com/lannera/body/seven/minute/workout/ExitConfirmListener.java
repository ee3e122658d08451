/*
 * Callback for the WinPopupDialog opened by ExitDialogListener. Once it reports finished,
 * successful or not, it closes the DetailsActivity reached through that listener.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;

class ExitConfirmListener implements DownloadCallback {
    final ExitDialogListener dialogListener;

    ExitConfirmListener(ExitDialogListener exitDialogListener) {
        this.dialogListener = exitDialogListener;
    }

    @Override
    public void onDownloadFinished(boolean success) {
        this.dialogListener.activity.finish();
    }
}
