/*
 * Closes the sound dialog without calling its callback; its dismiss override then releases any
 * preview player.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ChooseSoundDialog dialog;

    CancelClickListener(ChooseSoundDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
