/*
 * Key listener for WinPopupDialog that reports the back key to the popup's DownloadCallback as
 * onDownloadFinished(true).
 */
package com.lannera.body.seven.minute.workout.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PopupKeyListener implements DialogInterface.OnKeyListener {

    final WinPopupDialog popup;

    PopupKeyListener(WinPopupDialog popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of the back key counts, so a single press reports once rather than for
        // both down and up.
        if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if(popup.listener != null ){
                popup.listener.onDownloadFinished(true);
            }
        }
        // Returning false leaves the key to the dialog's own handling as well.
        return false;
    }
}
