package unnamed

/** The 14-bit value of the two chars of [string] at [index] and [index] + 1, as charPairAt gives it. */
fun charPairAt(string: String, index: Int): Int = string.charPairAt(index)
