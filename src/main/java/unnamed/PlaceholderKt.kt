package unnamed

/**
 * Takes no parameters, returns nothing and has no effect when called.
 */
fun placeholder() {
    // This function is intentionally left empty.
}
