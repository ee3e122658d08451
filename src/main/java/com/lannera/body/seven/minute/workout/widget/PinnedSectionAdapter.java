package com.lannera.body.seven.minute.workout.widget;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {
    /**
     * Adapters implement this to mark which view types are pinned.
     */
    public boolean isPinned(int viewType);
}
