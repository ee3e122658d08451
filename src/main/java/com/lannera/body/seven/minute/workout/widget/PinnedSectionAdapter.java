package com.lannera.body.seven.minute.workout.widget;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {
    /**
     * Adapters implement this to mark which positions hold pinnable items.
     */
    public boolean isPinned(int position);
}
