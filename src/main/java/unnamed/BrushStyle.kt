/*
 * Presents a Brush and an alpha as a Style whose source is that brush.
 */
package unnamed

data class BrushStyle(val value: Brush, override val alpha: Float) : Style {
    override val source: BrushBase
        get() = value

    override val cacheKey
        get() = AppContext.cacheKey()
}
