/*
 * Starts playback by itself once a video is prepared. The constructor registers the view as its
 * own OnPreparedListener and onPrepared calls start, so a caller's later setOnPreparedListener
 * would replace this.
 */
package com.lannera.body.seven.minute.workout.widget.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that starts playing as soon as its video is prepared.
 */
public class CustomVideoView extends VideoView implements MediaPlayer.OnPreparedListener {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        start();
    }
}
