package unnamed

/**
 * valueProducer runs at most once, on first read. Later reads return the cached result.
 */
internal class LazyValue<T>(valueProducer: () -> T) : b1g<T> {
    val lazyValue = lazy(valueProducer)

    override fun ᠳ᠑ᠦ(map: iha): T = currentValue()

    override fun ᠠᠴᠯ(local: w70<T>): abb<T> {
        ᠭᠯ᠙("Cannot produce a provider from a lazy value holder")
    }

    fun currentValue() = lazyValue.value
}
