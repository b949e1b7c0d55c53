package unnamed

import kotlin.reflect.KVariance

/**
 * Describes one declared type parameter. It requires Kotlin 1.1 or later.
 */
@SinceKotlin("1.1")
public interface TypeParameter : VersionMarker {
    /**
     * A type parameter name.
     */
    public val name: String

    /**
     * A list of upper bounds of this type parameter.
     */
    public val upperBounds: List<TypeReference>

    /**
     * A variance of this type parameter.
     */
    public val variance: KVariance

    /**
     * `true` if this type parameter is reified.
     */
    public val isReified: Boolean
}
