/*
 * Reacts to a new radio choice by storing its id as selectedIndex, releasing the previous preview
 * player and playing the chosen Choice's uri once on the ring stream.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.RadioGroup;

import com.lannera.body.seven.minute.workout.model.Choice;

class SoundRadioListener implements RadioGroup.OnCheckedChangeListener {

    final ChooseSoundDialog dialog;

    SoundRadioListener(ChooseSoundDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Button ids were set to list indices when the dialog was built, so the id works as an
        // index into sounds.
        dialog.selectedIndex = checkedId;
        RingtoneManager ringtoneManager = new RingtoneManager(dialog.getContext());
        ringtoneManager.stopPreviousRingtone();

        Choice choice = (Choice) dialog.sounds.get(dialog.selectedIndex);
        try {
            // The old player is released before a new one is made, so two previews do not play
            // together.
            if (dialog.player != null) {
                dialog.player.release();
            }
            dialog.player = null;
        } catch (Exception ignored) {
        }

        try {
            dialog.player = new MediaPlayer();
            dialog.player.setDataSource(dialog.getContext(), Uri.parse(choice.uri));
            dialog.player.setAudioStreamType(AudioManager.STREAM_RING);
            dialog.player.setLooping(false);
            // prepare is synchronous, so start can follow at once; if any setup step throws, the
            // stack trace is printed and nothing plays.
            dialog.player.prepare();
            dialog.player.setOnPreparedListener(new SoundPreparedListener(this));
            dialog.player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
