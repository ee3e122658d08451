/*
 * Runnable that sets both given views back to enabled. It only ever enables them, so any disabling
 * has to happen elsewhere before it runs.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;

class EnableViewsRunnable implements Runnable {
    final DetailsActivity activity;
    final View view;
    final View otherView;

    EnableViewsRunnable(DetailsActivity detailsActivity, View view, View otherView) {
        this.activity = detailsActivity;
        this.view = view;
        this.otherView = otherView;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
        this.otherView.setEnabled(true);
    }
}
