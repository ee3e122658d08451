/*
 * Holds an InterstitialAds instance taken from the application context and calls its
 * showInterstitial each time onItemClicked runs.
 */
package com.lannera.body.seven.minute.workout;

import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;

/**
 * Shows the interstitial after an exercise's details have been opened.
 */
class ItemClickCallback {
    final InterstitialAds ads;

    ItemClickCallback(InterstitialAds ads) {
        this.ads = ads;
    }

    void onItemClicked() {
        ads.showInterstitial();
    }
}
