/*
 * Launch screen that prepares shared state and then hands off to MainActivity. It releases and
 * recreates the InterstitialAds singleton, unpacks the bundled default exercises if that has not
 * yet succeeded, starts MainActivity, and finishes itself once it is paused.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;
import com.lannera.body.seven.minute.workout.exercises.Prefs;

public class SplashActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAds.releaseInstance();
        InterstitialAds.getInstance(getApplicationContext());
        // The loaded flag is set only after unzip succeeds, so a failed unpack is tried again on
        // the next launch; the error is logged and startup goes on.
        if (!Prefs.isLoadedDefaultFile(this)) {
            DataUnzipper unzipper = new DataUnzipper(this);
            try {
                unzipper.unzip(getAssets().open("exercises_default.zip"));
                Prefs.setLoadedDefaultFile(this, true);

            } catch (Exception e) {
                Log.e("SplashActivity", "Cannot unpack the default exercises", e);
            }
        }

        startActivity(new Intent(getBaseContext(), MainActivity.class));
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    protected void onPause() {
        super.onPause();
        finish();
    }
}
