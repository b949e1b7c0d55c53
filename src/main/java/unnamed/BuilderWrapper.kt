/*
 * Adapts a TextFieldState.Builder to the LayoutModifier interface. Each apply call wraps the same
 * builder in a matching scope adapter and runs the block on it, so all edits land in the builder.
 */
package unnamed

class BuilderWrapper(@JvmField val builder: TextFieldState.Builder) : LayoutModifier {
    /**
     * Delegating to property references reads the builder on every access, so later builder
     * changes show through.
     */
    override val width: Int by builder::width
    override val height: Int by builder::height

    override fun applyScope(block: LayoutScope.() -> Unit) {
        BuilderLayoutScope(builder).block()
    }

    override fun applyBounds(block: SizeScope.() -> Unit) {
        // The size scope gets the builder's width and height as they are at call time.
        BuilderSizeScope(builder, builder.width, builder.height).block()
    }

    override var horizontal: Horizontal
        get() = builder.horizontal
        set(value) { builder.horizontal = value}

    override var vertical: Vertical
        get() = builder.vertical
        set(value) { builder.vertical = value}

    override fun applyModifier(block: TextStyleState.() -> Unit) {
        BuilderTextStyleState(builder).block()
    }

    override val weight get() = builder.weight

    override fun applyContent(block: ContentScope.() -> Unit) {
        BuilderContentScope(builder).block()
    }

    override fun applyPosition(block: PointSetter.() -> Unit) {
        BuilderPointSetter(builder).block()
    }
}
