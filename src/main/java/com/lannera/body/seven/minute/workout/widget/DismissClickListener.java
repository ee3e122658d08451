/*
 * Closes the repeat dialog without calling its callback and without filtering its days list.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final RepeatDialog dialog;

    DismissClickListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
