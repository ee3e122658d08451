/*
 * When run, releases whatever player the dialog holds, which may be a newer preview started after
 * scheduling, then clears the reference; errors are ignored.
 */
package com.lannera.body.seven.minute.workout.widget;

class StopPlaybackRunnable implements Runnable {

    final SoundPreparedListener owner;

    StopPlaybackRunnable(SoundPreparedListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            if (owner.listener.dialog.player != null) {
                owner.listener.dialog.player.release();
            }
            owner.listener.dialog.player = null;
        } catch (Exception ignored) {
        }
    }

}
