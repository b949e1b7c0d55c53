package unnamed

object OffsetFactory {
    fun create(x: Float, y: Float): FloatArray = floatArrayOf(x, y)
}
