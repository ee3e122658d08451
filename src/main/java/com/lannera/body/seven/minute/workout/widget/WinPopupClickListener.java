/*
 * Click handler for the win popup's finish button. It reports onDownloadFinished(true) to the
 * popup's callback when one is set, and does not close the dialog itself.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.view.View;

class WinPopupClickListener implements View.OnClickListener {

    final WinPopupDialog popup;

    WinPopupClickListener(WinPopupDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if(popup.listener != null) {
            popup.listener.onDownloadFinished(true);
        }

    }
}
