package unnamed

object NamedItemResolver {
    fun resolve(name: String): NamedItem = NamedItemFactory.create(0, name)
}
