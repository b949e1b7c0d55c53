package unnamed

object SetFactory {
    fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()
}
