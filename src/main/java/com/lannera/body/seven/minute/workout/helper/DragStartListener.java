/*
 * AddWorkoutActivity implements this: onStartDrag hands the holder to its ItemTouchHelper, and
 * onItemsChanged refreshes the exercise count.
 */
package com.lannera.body.seven.minute.workout.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Starts a row drag from its handle and hears when the rows change.
 */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder holder);

    void onItemsChanged();
}
