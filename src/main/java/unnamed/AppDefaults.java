package unnamed;

public class AppDefaults {
    // Item sort used until the user picks one: 0 keeps the server's order.
    public static final int DEFAULT_SORT = 0;
    // Folder name that replaces the package name in the app storage path of recordings.
    public static final String STORAGE_FOLDER_NAME = "PurplePlayer";
}
