/*
 * Top navigation entries, each paired with its display string.
 */
package unnamed

enum class TopNavigateType(val type:String) {
    SEARCH("Search"),HOME("Home"),LIVE_TV("Live TV"),MOVIES("Movies"),SHOWS("Series"),SETTINGS("Settings"),LOGOUT("Logout");

    companion object {
        /**
         * Matches value by equality against each type string, so fromValue("Series") gives SHOWS;
         * anything unmatched, including non-strings, gives HOME.
         */
        fun fromValue(value: Any): TopNavigateType {
            return TopNavigateType.values().firstOrNull { it.type == value } ?: HOME
        }
    }
}
