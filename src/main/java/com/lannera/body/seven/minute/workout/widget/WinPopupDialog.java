/*
 * Full-screen dialog that shows the win layout. The finish button and a release of the back key
 * both report onDownloadFinished(true) to the DownloadCallback passed in at construction. The
 * context must be an Activity, because its layout inflater is used.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;

public class WinPopupDialog extends Dialog {

    public WinPopupDialog(Context context, DownloadCallback callback) {
        super(context, R.style.FullscreenTheme);
        // Stretches the window to the full screen in both directions, on top of the
        // FullscreenTheme style.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        listener = callback;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.win_popup_layout, null);

        setContentView(view);

        view.findViewById(R.id.btnFinish).setOnClickListener(new WinPopupClickListener(this));

        setOnKeyListener(new PopupKeyListener(this));
    }

    /**
     * Package-private so both listeners can reach the callback; it may be null, and both of them
     * check for that.
     */
    DownloadCallback listener;

}
