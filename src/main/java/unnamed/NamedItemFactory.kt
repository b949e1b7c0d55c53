package unnamed

object NamedItemFactory {
    fun create(kind: Int, name: String): NamedItem = NamedItem(kind, name)
}
