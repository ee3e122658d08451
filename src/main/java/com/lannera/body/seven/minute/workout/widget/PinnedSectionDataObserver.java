/*
 * Adapter observer that makes the PinnedSectionListView recompute its pinned section whenever the
 * data set changes or is invalidated.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {

    final PinnedSectionListView listView;

    PinnedSectionDataObserver(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.refreshPinnedSection();
    }

    @Override
    public void onInvalidated() {
        listView.refreshPinnedSection();
    }
}
