package unnamed
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf


/**
 * A comparator used for sorting FocusableChildNodes from different parents.
 */
internal object FocusableChildrenComparator : Comparator<FocusTargetNode> {
    override fun compare(a: FocusTargetNode, b: FocusTargetNode): Int {
        return when {
            a.isEligibleForFocusSearch() && b.isEligibleForFocusSearch() -> {
                // Iterate to the first nodes where the focusable differ, start by setting the closest nodes.
                val layoutNode1 = a.layoutNodeOf()
                val layoutNode2 = b.layoutNodeOf()
                // Nodes on the same layout node have no ancestor to separate them, so they compare
                // equal.
                if (layoutNode1 == layoutNode2) return 0
                // Both lists start at the root, so walking forward finds the first branch where
                // the paths split.
                val layoutNodeList1 = collectAncestors(layoutNode1)
                val layoutNodeList2 = collectAncestors(layoutNode2)
                val maxIndex = minOf(layoutNodeList1.size, layoutNodeList2.size) - 1

                for (index in 0..maxIndex) {
                    if (layoutNodeList1[index] != layoutNodeList2[index]) {
                        // At the split the two nodes are siblings, so their zIndex decides the
                        // order, and their placement order breaks a tie.
                        val zOrder = layoutNodeList1[index].zIndex.compareTo(layoutNodeList2[index].zIndex)
                        if (zOrder != 0) return zOrder
                        return layoutNodeList1[index].placeOrder.compareTo(layoutNodeList2[index].placeOrder)
                    }
                }
                // Reached when one node is an ancestor of the other, because every compared index
                // matched.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
            // Nodes passing the check sort before nodes that fail it.
            a.isEligibleForFocusSearch() -> -1
            b.isEligibleForFocusSearch() -> 1
            else -> 0
        }
    }

    /**
     * Get an array of all the ancestors, starting with the farthest ancestor and ending with the
     * given layoutNode.
     */
    private fun collectAncestors(layoutNode: LayoutNode): MutableVector<LayoutNode> {
        val ancestors = mutableVectorOf<LayoutNode>()
        var receiverLayoutNode: LayoutNode? = layoutNode
        while (receiverLayoutNode != null) {
            ancestors.add(0, receiverLayoutNode)
            receiverLayoutNode = receiverLayoutNode.parent
        }
        return ancestors
    }
}
