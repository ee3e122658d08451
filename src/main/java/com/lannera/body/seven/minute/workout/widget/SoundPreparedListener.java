/*
 * When a preview player reports it is prepared, StopPlaybackRunnable is scheduled to run seven
 * seconds later on this thread's looper.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.media.MediaPlayer;
import android.os.Handler;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {

    final SoundRadioListener listener;

    SoundPreparedListener(SoundRadioListener listener) {
        this.listener = listener;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        Handler handler = new Handler();
        // Seven seconds is 7 * 1000 milliseconds, the unit postDelayed expects.
        handler.postDelayed(new StopPlaybackRunnable(this), 7 * 1000);
    }

}
