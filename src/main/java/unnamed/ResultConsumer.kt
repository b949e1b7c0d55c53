package unnamed

fun interface ResultConsumer<T> {
    fun accept(value: T)
}
