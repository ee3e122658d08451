package com.lannera.body.seven.minute.workout;

import android.view.View;

/**
 * Click handler that opens the main menu through openMainMenu.
 */
class MainOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMainMenu();
    }
}
