package com.lannera.body.seven.minute.workout.helper;

import android.support.v7.widget.RecyclerView;

public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder holder);

    void onItemsChanged();
}
