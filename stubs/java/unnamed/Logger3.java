// Stand-in for the P2P engine's debug logger.
package unnamed;

import android.util.Log;

public class Logger3 {

    public static void log(String message) {
        Log.d("P2pEngine", message);
    }
}
