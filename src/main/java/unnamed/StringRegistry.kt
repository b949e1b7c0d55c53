/*
 * Holds one process-wide mutable set of names that keeps insertion order and drops duplicates.
 */
package unnamed

object StringRegistry {
    val names: MutableSet<String> = LinkedHashSet()
}
