/*
 * Starts a drag of its row as soon as the drag handle is pressed. It does this by passing the
 * row's holder to the adapter's DragStartListener.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class HandleTouchListener implements View.OnTouchListener {
    final ExerciseRecyclerAdapter adapter;
    final ExerciseItemViewHolder holder;

    HandleTouchListener(ExerciseRecyclerAdapter exerciseRecyclerAdapter, ExerciseItemViewHolder exerciseItemViewHolder) {
        this.adapter = exerciseRecyclerAdapter;
        this.holder = exerciseItemViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // start dragging as soon as the handle is pressed down
        if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
            this.adapter.dragListener.onStartDrag(this.holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
