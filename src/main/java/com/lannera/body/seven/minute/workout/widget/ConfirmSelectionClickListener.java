/*
 * Confirms the repeat dialog by deleting disabled Settings from the dialog's own days list,
 * passing what remains to the callback, then dismissing.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

import com.lannera.body.seven.minute.workout.model.Setting;

class ConfirmSelectionClickListener implements View.OnClickListener {

    final RepeatDialog dialog;

    ConfirmSelectionClickListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            // The loop runs backwards so each removal cannot shift the entries not yet checked.
            for (int i = dialog.days.size() - 1; i >= 0; i--) {
                if (!((Setting) dialog.days.get(i)).enabled) {
                    dialog.days.remove(i);
                }
            }
            dialog.callback.onSelectionConfirmed(dialog.days);
        }
        dialog.dismiss();
    }

}
