package unnamed

interface LayoutNode {
    val zIndex: Float
    val parent: LayoutNode?
}
