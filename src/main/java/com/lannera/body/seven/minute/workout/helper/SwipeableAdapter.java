/*
 * Row callbacks for a drag from one position to another and for a swipe removal at a position.
 */
package com.lannera.body.seven.minute.workout.helper;

/**
 * An adapter whose rows can be moved by dragging and removed by swiping.
 */
public interface SwipeableAdapter {
    boolean onItemMove(int startPosition, int endPosition);

    void onItemDismiss(int position);
}
