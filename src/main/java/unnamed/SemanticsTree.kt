/*
 * Flattens a merged or unmerged semantics tree into a map or list keyed by node id, in depth-first
 * pre-order, optionally leaving out deactivated nodes.
 */
package unnamed

@Deprecated(
  message = "Use a new overload instead",
  level = DeprecationLevel.HIDDEN,
)
fun SemanticsRootProvider.getMergedSemanticsNodes(mergingEnabled: Boolean): List<SemanticsNode> {
  return getMergedSemanticsNodeList(mergingEnabled, true)
}


/**
 * Adds each node before its children, so parents precede descendants; a repeated id keeps its
 * first position but holds the last node seen.
 */
fun collectNodes(
  map: MutableMap<Int, SemanticsNode>,
  skipDeactivatedNodes: Boolean,
  node: SemanticsNode,
) {
  map[node.id] = node
  with(node.getChildren(includeDeactivatedNodes = !skipDeactivatedNodes)) {
    forEach { child ->
      collectNodes(
        map = map,
        skipDeactivatedNodes = skipDeactivatedNodes,
        node = child,
      )
    }
  }
}


fun SemanticsRootProvider.getSemanticsNodeMap(
  useUnmergedTree: Boolean = false,
  skipDeactivatedNodes: Boolean = true,
): Map<Int, SemanticsNode> {
  val map = LinkedHashMap<Int, SemanticsNode>()
  with(
    if (useUnmergedTree) {
      unmergedRootNode
    } else {
      mergedRootNode
    }
  ) {
    // A deactivated root with skipping on yields an empty map.
    if (!skipDeactivatedNodes || !config.isDeactivated) {
      collectNodes(
        map = map,
        skipDeactivatedNodes = skipDeactivatedNodes,
        node = this
      )
    }
  }
  return map
}

/**
 * mergingEnabled false selects the unmerged root.
 */
fun SemanticsRootProvider.getMergedSemanticsNodeList(
  mergingEnabled: Boolean,
  skipDeactivatedNodes: Boolean = true,
): List<SemanticsNode> = getSemanticsNodeMap(
  useUnmergedTree = !mergingEnabled,
  skipDeactivatedNodes = skipDeactivatedNodes,
).values.toList()
