// Stand-in for the store's in-app billing: answers unpaid, always; no purchase ever completes.
package com.lannera.body.seven.minute.workout.exercises;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PurchaseManager {

    public PurchaseManager(Activity activity) {
    }

    public static boolean isAllLessonsUnlocked(Context context) {
        return false;
    }

    public static void loadAdsSetting(Context context) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void purchaseRemoveAds(RemoveAdsCallback callback) {
    }

    public void promptAllLessons(AllLessonsCallback callback) {
    }
}
