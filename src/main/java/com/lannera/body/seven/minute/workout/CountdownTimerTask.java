/*
 * Timer-thread callback that posts one CountdownTickRunnable to the UI thread per run, skipping
 * runs while DetailsActivity.playing is false.
 */
package com.lannera.body.seven.minute.workout;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final DetailsActivity activity;

    CountdownTimerTask(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void run() {
        if (this.activity.playing) {
            this.activity.runOnUiThread(new CountdownTickRunnable(this));
        }
    }
}
