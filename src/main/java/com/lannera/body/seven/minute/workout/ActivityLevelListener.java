/*
 * Maps the checked button of an activity-level radio group to a pair of factors. It writes them
 * straight into the owning CaculateActivity's maleActivityFactor and femaleActivityFactor fields,
 * replacing both values on each change.
 */
package com.lannera.body.seven.minute.workout;

import android.widget.RadioGroup;

class ActivityLevelListener implements RadioGroup.OnCheckedChangeListener {
    final CaculateActivity activity;

    ActivityLevelListener(CaculateActivity caculateActivity) {
        this.activity = caculateActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_no_activity) {
            activity.maleActivityFactor = 1.0d;
            activity.femaleActivityFactor = 1.0d;
        } else if (checkedId == R.id.radio_light_activity) {
            activity.maleActivityFactor = 1.6d;
            activity.femaleActivityFactor = 1.5d;
        } else if (checkedId == R.id.radio_moder_activity) {
            activity.maleActivityFactor = 1.78d;
            activity.femaleActivityFactor = 1.64d;
        } else {
            activity.maleActivityFactor = 2.1d;
            activity.femaleActivityFactor = 1.9d;
        }
    }
}
