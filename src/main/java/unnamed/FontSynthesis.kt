package unnamed

object FontSynthesis {
    const val Weight = 1
    const val Style = 2

    fun synthesizeWeight(value: Int): Boolean = value and Weight != 0

    fun synthesizeStyle(value: Int): Boolean = value and Style != 0
}
