package unnamed

interface ContextKey<T>

fun defaultContextElement(): ContextElement = object : ContextElement {
    override fun <T> get(key: ContextKey<T>): T = throw NoSuchElementException(key.toString())
}
