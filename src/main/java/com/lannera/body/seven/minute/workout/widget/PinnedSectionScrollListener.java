/*
 * Scroll listener that decides which section header PinnedSectionListView pins at the top. It
 * first passes every event on to the list's delegate listener. It then checks the view type of the
 * first visible item and either clears the pinned view or asks the list to pin a section.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {

    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The delegate is called before the early return below, so it also sees scrolls of a list
        // with no adapter or no visible items.
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no visible rows there is nothing to pin.
        if (adapter == null || visibleItemCount == 0) return;

        boolean isFirstVisibleItemSection = PinnedSectionListView.isPinnedViewType(adapter, adapter.getItemViewType(firstVisibleItem));
        if (isFirstVisibleItemSection) {
            View sectionView = listView.getChildAt(0);
            // A header resting exactly at the top padding is fully visible, so no pinned copy is
            // needed. Once it scrolls even partly off the top, it is pinned.
            if (sectionView.getTop() == listView.getPaddingTop()) {
                listView.clearPinnedSection();
            } else {
                listView.updatePinnedSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        } else {
            // A result of -1 means no section header comes before the first visible row, for
            // example rows above the first header, so the pinned view is cleared.
            int sectionPosition = listView.findSectionPosition(firstVisibleItem);
            if (sectionPosition > -1) {
                listView.updatePinnedSection(sectionPosition, firstVisibleItem, visibleItemCount);
            } else {
                listView.clearPinnedSection();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
