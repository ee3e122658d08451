/*
 * Has one method with no arguments, so no result or details are passed.
 */
package com.lannera.body.seven.minute.workout.exercises;

/**
 * Told when the purchase that removes ads completes.
 */
public interface RemoveAdsCallback {
    void onRemoveAdsDone();
}
