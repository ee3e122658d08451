// Stand-in for the native com.example.encrypt.JNIUtil: its key is hidden on purpose, so it refuses.
package com.example.encrypt;

import android.content.Context;

public class JNIUtil {
    public static String a(Context context) throws Exception {
        throw new Exception("The native key is not available");
    }
}
