package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of the player screens: the screen stays on while they are shown.
 */
public class ActivityConfigurator {

    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
