package unnamed

interface LayoutModifier {
    val width: Int
    val height: Int
    var horizontal: Horizontal
    var vertical: Vertical
    val weight: Float

    fun applyScope(block: LayoutScope.() -> Unit)

    fun applyBounds(block: SizeScope.() -> Unit)

    fun applyModifier(block: TextStyleState.() -> Unit)

    fun applyContent(block: ContentScope.() -> Unit)

    fun applyPosition(block: PointSetter.() -> Unit)
}
