/*
 * Declares an item count and a reset operation for implementers to provide.
 */
package unnamed

interface Cursor2 {
    val count:Int
    fun reset()
}
