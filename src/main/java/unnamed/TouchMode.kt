package unnamed

enum class TouchMode {
    NONE, TOUCH_PROGRESS, TOUCH_VOLUME, TOUCH_LIGHT
}
