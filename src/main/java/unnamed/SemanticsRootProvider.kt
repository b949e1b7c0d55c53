package unnamed

interface SemanticsRootProvider {
    val unmergedRootNode: SemanticsNode
    val mergedRootNode: SemanticsNode
}
