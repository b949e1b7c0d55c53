// Stand-in for the ijk-based player library's time formatting.
package com.purple.player.media;

import java.util.Locale;

public final class ConssKt {

    private ConssKt() {
    }

    /** 3723000 ms gives "01:02:03"; under an hour "MM:SS". */
    public static String getFormattedTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
