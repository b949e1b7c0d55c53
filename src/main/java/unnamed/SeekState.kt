package unnamed

/**
 * A seek gesture over 0..duration that started at position; active while it has a duration.
 */
class SeekState(val start: Long = 0L, val duration: Long = 0L, var position: Long = start) {
    var isActive: Boolean = duration > 0L
}
