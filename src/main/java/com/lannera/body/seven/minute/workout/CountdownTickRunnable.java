/*
 * One tick of DetailsActivity's workout timer, posted to the UI thread by CountdownTimerTask; each
 * call adds 100 to elapsedTime. From that value it drives the seek bar, the countdown text, spoken
 * prompts and sounds. It works in two phases chosen by inExercise: first a countdown of
 * countdownTime, then an exercise of exerciseTime. All of this state lives on the activity and is
 * shared with the activity's own methods.
 */
package com.lannera.body.seven.minute.workout;

import android.speech.tts.TextToSpeech;

class CountdownTickRunnable implements Runnable {
    final CountdownTimerTask timerTask;

    CountdownTickRunnable(CountdownTimerTask countdownTimerTask) {
        this.timerTask = countdownTimerTask;
    }

    @Override
    public void run() {
        // Any exception in a tick is swallowed here, so it never reaches the UI thread and later
        // ticks still run.
        try {
            // The bar is set before the increment, so it always lags elapsedTime by 100.
            this.timerTask.activity.timerSeekBar.setProgress(this.timerTask.activity.elapsedTime);
            this.timerTask.activity.elapsedTime += 100;
            if (!this.timerTask.activity.inExercise) {
                // Every threshold uses exact equality, so a prompt fires only if its value is a
                // multiple of 100. For example, countdownTime 10000 speaks "3" when elapsedTime
                // reaches 7000.
                if (this.timerTask.activity.elapsedTime == 100 && this.timerTask.activity.voiceEnabled) {
                    this.timerTask.activity.tts.speak(this.timerTask.activity.getStartPrompt(), TextToSpeech.QUEUE_FLUSH, null);
                }
                if (this.timerTask.activity.elapsedTime == this.timerTask.activity.countdownTime - 3000 && this.timerTask.activity.voiceEnabled) {
                    // QUEUE_FLUSH, so each number cuts off whatever is still being
                    // spoken.
                    this.timerTask.activity.tts.speak("3", TextToSpeech.QUEUE_FLUSH, null);
                }
                if (this.timerTask.activity.elapsedTime == this.timerTask.activity.countdownTime - 2000 && this.timerTask.activity.voiceEnabled) {
                    this.timerTask.activity.tts.speak("2", TextToSpeech.QUEUE_FLUSH, null);
                }
                if (this.timerTask.activity.elapsedTime == this.timerTask.activity.countdownTime - 1000 && this.timerTask.activity.voiceEnabled) {
                    this.timerTask.activity.tts.speak("1", TextToSpeech.QUEUE_FLUSH, null);
                }
                if (this.timerTask.activity.elapsedTime == this.timerTask.activity.countdownTime - 500 && this.timerTask.activity.soundEnabled) {
                    this.timerTask.activity.whistlePlayer.start();
                }
                // At the end of the countdown, elapsedTime returns to 0 and the bar is rescaled to
                // exerciseTime before inExercise flips. The next tick therefore starts the
                // exercise phase from zero.
                if (this.timerTask.activity.elapsedTime == this.timerTask.activity.countdownTime) {
                    this.timerTask.activity.elapsedTime = 0;
                    this.timerTask.activity.timerSeekBar.setProgress(this.timerTask.activity.elapsedTime);
                    this.timerTask.activity.timerSeekBar.setMax(this.timerTask.activity.exerciseTime);
                    this.timerTask.activity.prepareTitle.setText(String.format(this.timerTask.activity.getString(R.string.round_tip), "" + this.timerTask.activity.currentRound, "" + this.timerTask.activity.totalRounds));
                    this.timerTask.activity.inExercise = true;
                }
            } else if (this.timerTask.activity.elapsedTime == 500 && this.timerTask.activity.voiceEnabled) {
                this.timerTask.activity.tts.speak(this.timerTask.activity.getExercisePrompt(), TextToSpeech.QUEUE_FLUSH, null);
            } else if (this.timerTask.activity.elapsedTime == this.timerTask.activity.exerciseTime / 2 && this.timerTask.activity.voiceEnabled) {
                // The localized string is spoken only when ttsSupported is set; otherwise the
                // fixed English phrase is used.
                this.timerTask.activity.tts.speak(this.timerTask.activity.ttsSupported ? this.timerTask.activity.getString(R.string.v_half_time) : "Half the time", TextToSpeech.QUEUE_FLUSH, null);
            }
            // Shows whole seconds left as the distance to the current phase's end; for example,
            // elapsedTime 3000 of countdownTime 10000 shows 7''. On the tick that switches phase,
            // elapsedTime is 0, so the full exercise length is shown.
            if (this.timerTask.activity.elapsedTime % 1000 == 0) {
                this.timerTask.activity.countDownText.setText((Math.abs(this.timerTask.activity.elapsedTime - (!this.timerTask.activity.inExercise ? this.timerTask.activity.countdownTime : this.timerTask.activity.exerciseTime)) / 1000) + "''");
            }
            // The ding plays only when another exercise follows in exerciseMap.
            if (this.timerTask.activity.elapsedTime == this.timerTask.activity.exerciseTime - 500 && this.timerTask.activity.exerciseIndex < this.timerTask.activity.exerciseMap.size() - 1 && this.timerTask.activity.inExercise && this.timerTask.activity.soundEnabled) {
                this.timerTask.activity.dingPlayer.start();
            }
            // When an exercise ends, the last index opens the round-end dialog; any other index
            // advances and showExercise presents the next exercise.
            if (this.timerTask.activity.elapsedTime == this.timerTask.activity.exerciseTime && this.timerTask.activity.inExercise) {
                if (this.timerTask.activity.exerciseIndex == this.timerTask.activity.exerciseMap.size() - 1) {
                    this.timerTask.activity.showRoundEndDialog();
                } else {
                    this.timerTask.activity.exerciseIndex++;
                    this.timerTask.activity.showExercise();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
