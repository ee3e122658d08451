/*
 * One tick of the rest countdown in DoExerciseActivity, reached through RestTimerTask and
 * RestAnimationListener. It announces the rest, adds 500 to elapsed, plays restEndSound at
 * duration, and shows seconds left each whole second. It also speaks a half-time prompt and calls
 * onTimerFinished one tick past duration.
 */
package com.lannera.body.seven.minute.workout;

import android.speech.tts.TextToSpeech;

class RestTickRunnable implements Runnable {
    final RestTimerTask timerTask;

    RestTickRunnable(RestTimerTask restTimerTask) {
        this.timerTask = restTimerTask;
    }

    @Override
    public void run() {
        // This check runs before the increment, so the announcement fires on the first tick, while
        // elapsed is still 0.
        if (this.timerTask.animationListener.activity.voiceEnabled && this.timerTask.animationListener.activity.elapsed == 0) {
            this.timerTask.animationListener.activity.tts.speak(this.timerTask.animationListener.activity.getRestAnnouncement(), TextToSpeech.QUEUE_FLUSH, null);
        }
        this.timerTask.animationListener.activity.elapsed += 500;
        if (this.timerTask.animationListener.activity.elapsed == this.timerTask.animationListener.activity.duration && this.timerTask.animationListener.activity.soundEnabled) {
            this.timerTask.animationListener.activity.restEndSound.start();
        }
        if (this.timerTask.animationListener.activity.elapsed % 1000 == 0) {
            this.timerTask.animationListener.activity.timerView.setTime(Math.abs(this.timerTask.animationListener.activity.elapsed - this.timerTask.animationListener.activity.duration) / 1000, true);
        }
        // This is an exact match. With duration 15000, half time is 7500 and is reached; with
        // 15200, 7600 is never hit.
        if (this.timerTask.animationListener.activity.elapsed == this.timerTask.animationListener.activity.duration / 2 && this.timerTask.animationListener.activity.voiceEnabled) {
            // localizedVoice chooses the translated string; otherwise the English phrase is
            // spoken.
            this.timerTask.animationListener.activity.tts.speak(this.timerTask.animationListener.activity.localizedVoice ? this.timerTask.animationListener.activity.getString(R.string.v_half_time) : "Half the time", TextToSpeech.QUEUE_FLUSH, null);
        }
        if (this.timerTask.animationListener.activity.elapsed == this.timerTask.animationListener.activity.duration + 500L) {
            this.timerTask.animationListener.activity.onTimerFinished();
        }
    }
}
