/*
 * One tick of DoExerciseActivity's exercise timer, posted to the UI thread by ExerciseTimerTask.
 * It adds 500 to elapsed and updates the timer view each whole second. It speaks an announcement
 * on the first tick and "3", "2", "1" before the end, plays the end sound at duration, and calls
 * onTimerFinished one tick later.
 */
package com.lannera.body.seven.minute.workout;

import android.speech.tts.TextToSpeech;

class ExerciseTickRunnable implements Runnable {
    final ExerciseTimerTask timerTask;

    ExerciseTickRunnable(ExerciseTimerTask exerciseTimerTask) {
        this.timerTask = exerciseTimerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.elapsed += 500;
        if (this.timerTask.activity.elapsed % 1000 == 0) {
            // Seconds left; for example, elapsed 4000 of duration 30000 shows 26. Math.abs keeps
            // the value non-negative past duration.
            this.timerTask.activity.timerView.setTime(Math.abs(this.timerTask.activity.elapsed - this.timerTask.activity.duration) / 1000, true);
        }
        if (this.timerTask.activity.elapsed == 500 && this.timerTask.activity.voiceEnabled) {
            // alternateAnnouncement chooses which of the two prompts is spoken on the first tick.
            this.timerTask.activity.tts.speak(this.timerTask.activity.alternateAnnouncement ? this.timerTask.activity.getAlternateAnnouncement() : this.timerTask.activity.getExerciseAnnouncement(), TextToSpeech.QUEUE_FLUSH, null);
        }
        if (this.timerTask.activity.elapsed == this.timerTask.activity.duration - 3000 && this.timerTask.activity.voiceEnabled) {
            this.timerTask.activity.tts.speak("3", TextToSpeech.QUEUE_FLUSH, null);
        }
        if (this.timerTask.activity.elapsed == this.timerTask.activity.duration - 2000 && this.timerTask.activity.voiceEnabled) {
            this.timerTask.activity.tts.speak("2", TextToSpeech.QUEUE_FLUSH, null);
        }
        if (this.timerTask.activity.elapsed == this.timerTask.activity.duration - 1000 && this.timerTask.activity.voiceEnabled) {
            this.timerTask.activity.tts.speak("1", TextToSpeech.QUEUE_FLUSH, null);
        }
        if (this.timerTask.activity.elapsed == this.timerTask.activity.duration && this.timerTask.activity.soundEnabled) {
            this.timerTask.activity.exerciseEndSound.start();
        }
        // Finishing waits one extra tick past duration, so the end sound starts first. Because
        // every check uses exact equality, duration must be a multiple of 500 for these checks to
        // match.
        if (this.timerTask.activity.elapsed == this.timerTask.activity.duration + 500L) {
            this.timerTask.activity.onTimerFinished();
        }
    }
}
