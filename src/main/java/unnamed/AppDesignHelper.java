package unnamed;

import java.util.LinkedHashMap;

public class AppDesignHelper {

    /**
     * An empty picture list of the app design, kept in the order the pictures are added, the type
     * ("app_logo", "app_splash", …) to its address.
     */
    public static LinkedHashMap<String, String> createAppDesignMap() {
        return new LinkedHashMap<>();
    }
}
