/*
 * Reaches the activity through two outer references, from UpdateDialogRunnable to its own outer
 * and then to its activity. It launches AppUtils's market intent from that activity and then
 * dismisses the dialog it was given.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;

/**
 * OK button on the update dialog: opens the store page and dismisses the dialog.
 */
class UpdateOkListener implements View.OnClickListener {
    final UpdateDialogRunnable outer;
    final Dialog dialog;

    UpdateOkListener(UpdateDialogRunnable outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity, not the dialog, is the launch context, and the intent is built for it.
        outer.outer.activity.startActivity(AppUtils.createMarketIntent(outer.outer.activity));
        dialog.dismiss();
    }
}
