/*
 * Timer-thread callback that, while DetailsActivity.playing is true, posts a SlideshowRunnable to
 * the UI thread to show the next frame. Any exception from posting is ignored.
 */
package com.lannera.body.seven.minute.workout;

import java.util.TimerTask;

class SlideshowTimerTask extends TimerTask {
    final DetailsActivity activity;

    SlideshowTimerTask(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void run() {
        if (this.activity.playing) {
            try {
                this.activity.runOnUiThread(new SlideshowRunnable(this));
            } catch (Exception ignored) {
            }
        }
    }
}
