/*
 * InstructionsWorkOutActivity implements this to redraw its list after downloads.
 */
package com.lannera.body.seven.minute.workout.exercises;

/**
 * Told when a download ends, or when a popup that reuses it is confirmed.
 */
public interface DownloadCallback {
    void onDownloadFinished(boolean success);
}
