package unnamed

import android.app.Activity
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

/**
 * A calculator that can report multi-window metrics values. Use for testing and decorations.
 */
interface WindowMetricsCalculator {
    /**
     * Defines maximum bounds that are available for the [Activity].
     *
     * @param activity the [Activity] to get the bounds for.
     * @return rectangle in pixel bounds of the maximum size of activity.
     */
    fun computeMaximumWindowMetrics(activity: Activity): WindowMetrics

    /**
     * Defines the current bounds of the [Activity].
     *
     * @param activity the [Activity] to get the bounds for.
     * @return rectangle in pixels of the current window bounds of the activity.
     */
    fun computeCurrentWindowMetrics(activity: Activity): WindowMetrics

    companion object {
        /**
         * Starts as identity, so getOrCreate returns DefaultWindowMetricsCalculator unchanged
         * until a decorator is installed.
         */
        private var decorator: (WindowMetricsCalculator) -> WindowMetricsCalculator = { it }

        /** Returns the default calculator, passed through the current decorator. */
        @JvmStatic
        fun getOrCreate(): WindowMetricsCalculator {
            // The decorator is applied on every call and the result is not cached, so an override
            // affects all later calls.
            return decorator.invoke(DefaultWindowMetricsCalculator)
        }

        @JvmStatic
        @VisibleForTesting
        @RestrictTo(RestrictTo.Scope.TESTS)
        fun reset() {
            decorator = { it }
        }

        @JvmStatic
        @VisibleForTesting
        @RestrictTo(RestrictTo.Scope.TESTS)
        fun overrideDecorator(overridingDecorator: WindowMetricsCalculatorDecorator) {
            // Replaces, rather than wraps, any previously installed decorator; reset restores
            // identity.
            decorator = overridingDecorator::decorate
        }
    }
}
