package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.loottvpurple.main.purple.R;

/**
 * Package names of the companion apps the screens hand work to (recording plugin, external
 * player, YouTube), the background image handed to the recording plugin, and state shared across
 * screens.
 */
public class AppConstants2 {
    // The recording plugin app; the other names are the same package
    public static final String RECORDING_PLUGIN_PACKAGE = "com.loottvpurple.recording.plugin";
    public static final String RECORDING_APP_PACKAGE = RECORDING_PLUGIN_PACKAGE;
    public static final String RECORDING_PACKAGE = RECORDING_PLUGIN_PACKAGE;
    public static final String RECORDING_PACKAGE_FILTER = RECORDING_PLUGIN_PACKAGE;
    public static final String PKGFORRECORDING = RECORDING_PLUGIN_PACKAGE;
    public static final String SHARE_PACKAGE = RECORDING_PLUGIN_PACKAGE;
    public static final String PACKAGE_FILTER = RECORDING_PLUGIN_PACKAGE;
    public static final String PACKAGE_NAME = RECORDING_PLUGIN_PACKAGE;
    public static final String TARGET_PACKAGE = RECORDING_PLUGIN_PACKAGE;
    public static final String sharePackageFilter = RECORDING_PLUGIN_PACKAGE;
    public static final String pluginPackageKey = RECORDING_PLUGIN_PACKAGE;
    public static final String recordingPackage = RECORDING_PLUGIN_PACKAGE;
    // The player plugin app, which also plays catch-up and time-shift streams
    public static final String PACKAGE_PLAYER = "com.loottvpurple.player.plugin";
    public static final String EXTERNAL_PLAYER_PACKAGE = PACKAGE_PLAYER;
    public static final String EXTERNAL_PLUGIN_PACKAGE = PACKAGE_PLAYER;
    public static final String SHARE_PACKAGE_TWO = PACKAGE_PLAYER;
    public static final String TIME_SHIFT_PLUGIN_PACKAGE = PACKAGE_PLAYER;
    public static final String[] YOUTUBE_PACKAGES = {"com.google.android.youtube.tv",
            "com.google.android.youtube", "com.google.android.apps.youtube.music"};

    // Background image handed to the recording plugin; empty means the plugin's own
    public static final String DEFAULT_BACKGROUND_IMAGE = "";
    public static final String DEFAULT_BACKGROUND = DEFAULT_BACKGROUND_IMAGE;
    public static final String BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String BACKGROUND_IMAGE_KEY = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENT_BACKGROUND = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENT_BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENTLY_SELECTED_BG_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String RECORDING_BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String SELECTED_BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String backgroundImage = DEFAULT_BACKGROUND_IMAGE;
    public static final String backgroundImageValue = DEFAULT_BACKGROUND_IMAGE;
    public static final String currentBackgroundImage = DEFAULT_BACKGROUND_IMAGE;
    public static final String selectedBackgroundImage = DEFAULT_BACKGROUND_IMAGE;
    public static String selectedBackground;
    public static String selectedBackgroundUrl;

    public static final String DEFAULT_VALUE = "1";
    public static final String[] themeNames = {"Purple", "Blue", "Green", "Red"};
    public static final int[] themeThumbs = {R.drawable.theme_thumb_purple,
            R.drawable.theme_thumb_blue, R.drawable.theme_thumb_green, R.drawable.theme_thumb_red};

    // Cast and VPN state shared by the screens
    public static Object CAST_PLAYER;
    public static Object castService;
    public static Object castSession;
    public static Object castRequest;
    public static Object activeCast;
    public static Object instance2;
    public static String lastServerKey;
    public static int adCounter = 0;
    public static int selectedIndex = -1;

    /** Columns of the movie and series grids: more on a television. */
    public static int getDefaultSpanCount() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ? 6 : 3;
    }
}
