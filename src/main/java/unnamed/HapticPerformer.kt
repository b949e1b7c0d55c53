package unnamed

/**
 * An interface to provide haptic feedback.
 */
internal fun interface HapticPerformer {
    /** Performs haptic feedback. */
    fun performHapticFeedback(hapticFeedbackType: Int)
}
