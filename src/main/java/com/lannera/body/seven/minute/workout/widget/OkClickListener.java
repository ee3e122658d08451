/*
 * Confirms the sound dialog: if a callback is set, it receives the Choice at selectedIndex, and
 * then the dialog is dismissed.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

import com.lannera.body.seven.minute.workout.model.Choice;

class OkClickListener implements View.OnClickListener {

    final ChooseSoundDialog dialog;

    OkClickListener(ChooseSoundDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            Choice choice = (Choice) dialog.sounds.get(dialog.selectedIndex);
            dialog.callback.onSoundSelected(choice);
        }
        dialog.dismiss();
    }

}
