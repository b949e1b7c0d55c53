package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

/** Whether the app is on screen, which activity is in front, and the last configuration seen. */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private int startedActivities;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private Configuration configuration;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityStart(Activity activity) {
        startedActivities++;
        currentActivity = new WeakReference<>(activity);
    }

    public synchronized void onActivityStop() {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            currentActivity = new WeakReference<>(null);
        }
    }

    public synchronized void onConfigChanged(Configuration newConfig) {
        configuration = new Configuration(newConfig);
    }
}
