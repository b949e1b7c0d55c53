package unnamed;

/**
 * The YouTube apps a trailer can open in, in the order they are tried.
 */
public final class YoutubeApps {
    public static final String[] youtubePackages = {
            "com.google.android.youtube.tv",
            "com.google.android.youtube",
            "com.google.android.youtube.googletv",
            "com.amazon.firetv.youtube"
    };
}
