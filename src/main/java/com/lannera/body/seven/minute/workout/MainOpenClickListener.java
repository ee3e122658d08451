/*
 * Keeps a MainActivity reference only to pass each click on to its rateApp method; it handles no
 * dialog itself.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;

/**
 * Quit popup's OK: rates the app.
 */
class MainOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
    }
}
