package com.lannera.body.seven.minute.workout;

import android.view.View;
import com.lannera.body.seven.minute.workout.exercises.RemoveAdsCallback;

/**
 * Hides the remove-ads row and its divider once the removal callback fires.
 */
class AdsHideListener implements RemoveAdsCallback {
    final SettingsActivity activity;

    AdsHideListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onRemoveAdsDone() {
        // GONE, so both views stop taking up layout space instead of leaving a gap.
        activity.findViewById(R.id.remove_ads_divider).setVisibility(View.GONE);
        activity.findViewById(R.id.remove_ads).setVisibility(View.GONE);
    }
}
