/*
 * Wraps PinnedSectionListView.refreshPinnedSection in a Runnable, so the refresh can be passed to
 * anything that expects one.
 */
package com.lannera.body.seven.minute.workout.widget;

class PinnedSectionRefresher implements Runnable {

    final PinnedSectionListView listView;

    PinnedSectionRefresher(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.refreshPinnedSection();
    }

}
