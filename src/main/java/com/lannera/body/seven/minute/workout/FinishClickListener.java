/*
 * Closes MainActivity by calling finish when the attached view is clicked; no other state changes.
 */
package com.lannera.body.seven.minute.workout;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
