/*
 * Float interpolation helpers, where mapRange converts a value from one range to another.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object FloatLerp {
    fun lerp(start: Float, stop: Float, amount: Float): Float{
        return start + (stop - start) * amount
    }
    fun inverseLerp(a: Float, b: Float, value: Float): Float{
        if (a == b) return 0f
        return (value - a) / (b - a)
    }
    /**
     * Clamps to the target range, so mapRange(0,100,10,20,15) gives 50 and s=25 gives 100.
     */
    fun mapRange(ra:Float, rb:Float, a:Float, b:Float, s:Float):Float {
        return lerp(ra, rb, maxOf(0f, minOf(1f, inverseLerp(a, b, s))))
    }
}
