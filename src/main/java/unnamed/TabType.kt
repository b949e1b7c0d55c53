package unnamed

/** The rows of a Leanback dashboard, by the type code the browse rows report. */
enum class TabType(val type: Int) {
    HOME(0), LIVE(1), MOVIES(2), SHOWS(3);

    companion object {
        fun fromType(type: Int): TabType? = values().firstOrNull { it.type == type }
    }
}
