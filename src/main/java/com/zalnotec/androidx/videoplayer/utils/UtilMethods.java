package com.zalnotec.androidx.videoplayer.utils;

import android.util.Log;

/** Helpers shared by the screens. */
public class UtilMethods {
    private static final String TAG = "UtilMethods";

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
