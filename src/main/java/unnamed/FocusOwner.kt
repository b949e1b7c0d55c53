/*
 * Declares the focus contract: routing key events to the focused item, finding a focused child,
 * moving focus by direction from an optional rectangle, clearing focus entirely or for one node,
 * and scheduling node updates. Beyond FocusMover, it exposes the transaction manager, state store,
 * focus modifier and current focused rectangle that implementations share.
 */
package unnamed

import android.view.InputEvent
import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect

internal interface FocusOwner : FocusMover {
    val focusTransactionManager: FocusTransactionManager
    val focusModifier: Modifier
    fun handleKeyEvent(event: InputEvent): Boolean
    fun findFocusedChild(focusDirection: Int, focusedRect: Rect?, onFound: (FocusTargetNode)->Boolean): Boolean?
    fun dispatchInterceptedKeyEvent(keyEvent: KeyEvent, onFocusedItem: ()->Boolean): Boolean
    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean
    fun scheduleNodeUpdate(node: FocusNode)
    val focusStateStore: FocusStateStore
    val focusedRect: Rect?
    fun moveFocus(focusDirection: Int, previouslyFocusedRect: Rect?): Boolean
    fun clearFocus()
    fun clearFocusForNode(node: FocusNodeScope)
    fun setFocusTarget(node: FocusTargetNode)
    fun dispatchFocusChange(force: Boolean, refreshFocusEvents: Boolean, clearOwnerFocus: Boolean, focusDirection: Int): Boolean
    fun moveFocusInDirection(focusDirection: FocusDirection?, previouslyFocusedRect: Rect?): Boolean
}
