package unnamed

class BuilderPointSetter(private val builder: TextFieldState.Builder) : PointSetter {
    override var x: Float
        get() = builder.x
        set(value) {
            builder.x = value
        }

    override var y: Float
        get() = builder.y
        set(value) {
            builder.y = value
        }
}
