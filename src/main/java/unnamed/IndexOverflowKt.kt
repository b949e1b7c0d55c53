package unnamed

/** Thrown when an index counted in an Int has wrapped past Int.MAX_VALUE. */
internal fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
