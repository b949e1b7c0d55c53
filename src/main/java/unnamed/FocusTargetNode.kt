package unnamed

interface FocusTargetNode {
    fun isEligibleForFocusSearch(): Boolean

    fun layoutNodeOf(): LayoutNode
}
