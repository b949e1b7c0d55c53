package unnamed

/**
 * A brush with its alpha; cacheKey tells renderings made for different app contexts apart.
 */
interface Style {
    val source: BrushBase
    val alpha: Float
    val cacheKey: Long
}
