package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Where files the app writes for the user can live on this Android version.
 */
public class StorageHelper {
    // From Android 10 the shared external storage root is no longer writable for apps.
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static String getAppStoragePath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }
}
