package com.lannera.body.seven.minute.workout.exercises;

public interface RemoveAdsCallback {
    void onRemoveAdsDone();
}
