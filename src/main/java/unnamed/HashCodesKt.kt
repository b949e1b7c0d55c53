/*
 * Hash code helper that yields 0 for null instead of calling hashCode.
 */
package unnamed

@SinceKotlin(version = "1.3")
@InlineOnly
inline fun Any?.nullSafeHashCode(): Int =
    if (this != null) this.hashCode() else 0
