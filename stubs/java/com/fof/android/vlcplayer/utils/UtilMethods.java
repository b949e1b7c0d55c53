// Stand-in for the VLC player library's helpers: logging and time formatting.
package com.fof.android.vlcplayer.utils;

import android.util.Log;

import java.util.Locale;

public class UtilMethods {

    public static void LogMethod(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** 3723000 ms gives "01:02:03"; under an hour "MM:SS". */
    public static String convertMiliToTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
