/*
 * SwipeDragCallback calls these on view holders that implement this interface.
 */
package com.lannera.body.seven.minute.workout.helper;

/**
 * A row told when a drag or swipe picks it up and when it is let go.
 */
public interface ItemStateListener {
    void onItemSelected();

    void onItemClear();
}
