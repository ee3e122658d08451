/*
 * Responds to a completed remove-ads purchase by hiding MainActivity's ad view and invalidating
 * the options menu so it is rebuilt.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;

import com.lannera.body.seven.minute.workout.exercises.RemoveAdsCallback;

class MainAdRemovedCallback implements RemoveAdsCallback {
    final MainActivity activity;

    MainAdRemovedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveAdsDone() {
        activity.findViewById(R.id.view_ad).setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }
}
