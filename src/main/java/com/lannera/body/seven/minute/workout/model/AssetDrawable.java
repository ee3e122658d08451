/*
 * Keeps an asset file name with a duration and turns that asset into a Drawable on request.
 * getDrawable returns null until a loadDrawable call has assigned an image.
 */
package com.lannera.body.seven.minute.workout.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class AssetDrawable {
    private final String fileName;
    private final int duration;
    private Drawable drawable;

    public AssetDrawable(String fileName, int duration) {
        this.fileName = fileName;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void loadDrawable(Context context) {
        InputStream inputstream = null;
        try {
            // Opens the path relative to the app's assets folder. The stream is closed in finally,
            // whether decoding worked or threw.
            inputstream = context.getAssets().open(fileName);
            drawable = Drawable.createFromStream(inputstream, null);
        } catch (Exception exception) {
            // an unreadable asset leaves the drawable unset
        } finally {
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (Exception e) {

                }
            }
        }
    }


    public Drawable getDrawable() {
        return drawable;
    }
}
