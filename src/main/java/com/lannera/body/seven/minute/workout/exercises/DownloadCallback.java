package com.lannera.body.seven.minute.workout.exercises;

public interface DownloadCallback {
    void onDownloadFinished(boolean success);
}
