package unnamed;

import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

/**
 * Writes the logs the ad player hands over to the app log, under the screen that received them.
 */
public final class LogRecorder {
    private static final LogRecorder INSTANCE = new LogRecorder();

    public static LogRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String source, String type, String message) {
        UtilMethods.log(source + " " + type, message);
    }
}
