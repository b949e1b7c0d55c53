package unnamed

interface PointLike {
    val x: Float
    val y: Float
}
