// Stand-in for the store's in-app billing: answers unpaid, always. Only a test's own call to
// setPaidForTest makes it paid; it never unlocks by itself.
package com.lannera.body.seven.minute.workout.exercises;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PurchaseManager {
    private static boolean paid = false;

    public PurchaseManager(Activity activity) {
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static boolean isAllLessonsUnlocked(Context context) {
        return paid;
    }

    public static void loadAdsSetting(Context context) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void purchaseRemoveAds(RemoveAdsCallback callback) {
        if (paid) {
            callback.onRemoveAdsDone();
        }
    }

    public void promptAllLessons(AllLessonsCallback callback) {
        if (paid) {
            callback.onAllLessonsDone();
        }
    }
}
