package com.lannera.body.seven.minute.workout.helper;

public interface SwipeableAdapter {
    boolean onItemMove(int startPosition, int endPosition);

    void onItemDismiss(int position);
}
