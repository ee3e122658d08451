// Stand-in for the ad network's interstitial ads: never has an ad ready and shows nothing.
package com.lannera.body.seven.minute.workout.exercises;

import android.content.Context;

public class InterstitialAds {
    private static InterstitialAds instance;

    public static InterstitialAds getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAds();
        }
        return instance;
    }

    public static void releaseInstance() {
        instance = null;
    }

    public boolean isAdReady() {
        return false;
    }

    public void showInterstitial() {
    }
}
