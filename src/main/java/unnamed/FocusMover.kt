/*
 * Declares focus movement by integer direction with a Boolean result, plus focus clearing.
 */
package unnamed

internal interface FocusMover {

    fun moveFocus(focusDirection: Int): Boolean

    fun clearFocus(force: Boolean = false)
}
