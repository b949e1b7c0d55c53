package unnamed

interface LayoutNode {
    val zIndex: Float
    val placeOrder: Int
    val parent: LayoutNode?
}
