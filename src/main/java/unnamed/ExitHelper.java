package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** Short messages to the user, and whether leaving a screen leaves the app. */
public class ExitHelper {
    public static void showToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        showToastWithDuration(context, message, duration);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /** Back leaves the app (so it asks first) when nothing of the app lies under this screen. */
    public static boolean shouldExit(Activity activity) {
        return activity.isTaskRoot();
    }

    public static boolean shouldShowExitDialog(Activity activity) {
        return shouldExit(activity);
    }

    public static boolean isExitDialogNeeded(Activity activity) {
        return shouldExit(activity);
    }
}
