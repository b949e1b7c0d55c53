/*
 * Pairs an integer mask with an integer value, both supplied by implementers.
 */
package unnamed

interface MaskValue {
    fun getMask(): Int
    fun getValue(): Int
}
