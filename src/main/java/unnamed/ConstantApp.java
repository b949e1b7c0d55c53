package unnamed;

import java.util.TimeZone;

/**
 * Fallback values of the player, time and stream-format preferences.
 */
public class ConstantApp {
    public static final String DEFAULT_PLAYER = "VLC Player";
    public static final String DEFAULT_TIME_FORMAT = "24 Hour";
    public static final String DEFAULT_TIME_ZONE = TimeZone.getDefault().getID();
    public static final String DEFAULT_STREAM_FORMAT_M3U8 = "m3u8";
}
