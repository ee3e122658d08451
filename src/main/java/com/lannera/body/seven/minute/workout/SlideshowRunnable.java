package com.lannera.body.seven.minute.workout;

import android.graphics.drawable.Drawable;

/**
 * Shows the next slideshow frame and loops back to the first one at the end.
 */
class SlideshowRunnable implements Runnable {
    final SlideshowTimerTask timerTask;

    SlideshowRunnable(SlideshowTimerTask slideshowTimerTask) {
        this.timerTask = slideshowTimerTask;
    }

    @Override
    public void run() {
        // Wraps to 0 once the index reaches the frame count, so getItem never gets an index past
        // the end.
        if (this.timerTask.activity.frameIndex == this.timerTask.activity.currentExercise.getCount()) {
            this.timerTask.activity.frameIndex = 0;
        }
        Drawable drawable = this.timerTask.activity.currentExercise.getItem(this.timerTask.activity.frameIndex).getDrawable();
        // The index only moves when the frame has a drawable, so a null frame is tried again next
        // tick.
        if (drawable != null) {
            this.timerTask.activity.contentImage.setImageDrawable(drawable);
            this.timerTask.activity.frameIndex++;
        }
    }
}
