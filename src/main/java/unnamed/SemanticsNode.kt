package unnamed

interface SemanticsNode {
    val id: Int
    val config: SemanticsNodeConfig

    fun getChildren(includeDeactivatedNodes: Boolean): List<SemanticsNode>
}

interface SemanticsNodeConfig {
    val isDeactivated: Boolean
}
