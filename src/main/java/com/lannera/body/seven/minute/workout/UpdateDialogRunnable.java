/*
 * Runs on the UI thread with the version string from VersionCheckRunnable. When that string
 * differs from the literal 1.1.4, it shows an update dialog with no title that names the version
 * and the app; OK goes to UpdateOkListener and Cancel only dismisses. Any exception while building
 * the dialog is caught and ignored.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class UpdateDialogRunnable implements Runnable {
    final VersionCheckRunnable outer;
    final String latestVersion;

    UpdateDialogRunnable(VersionCheckRunnable outer, String latestVersion) {
        this.outer = outer;
        this.latestVersion = latestVersion;
    }

    @Override
    public void run() {
        try {
            // VersionCheckRunnable passes 1.1.4 itself when the lookup fails, so a failed check
            // shows no dialog.
            if (!latestVersion.equals("1.1.4")) {
                final Dialog dialog = new Dialog(outer.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                final View view = outer.activity.getLayoutInflater().inflate(R.layout.popup_request_update, null);
                dialog.setContentView(view);
                dialog.show();
                ((TextView) view.findViewById(R.id.text)).setText(String.format(outer.activity.getResources().getString(R.string.notice_content), latestVersion, outer.activity.getResources().getString(R.string.app_name)));
                Button okBtn = (Button) view.findViewById(R.id.ok);
                Button cancelBtn = (Button) view.findViewById(R.id.cancel);

                okBtn.setOnClickListener(new UpdateOkListener(this, dialog));

                cancelBtn.setOnClickListener(new DialogDismissListener(this, dialog));
            }
        } catch (Exception ex) {

        }
    }
}
