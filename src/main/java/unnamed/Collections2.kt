package unnamed

object Collections2 {
    fun <T> toSet(items: Collection<T>): Set<T> = items.toSet()
}
