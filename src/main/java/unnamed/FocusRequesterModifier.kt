/*
 * Deprecated modifier element that exposes a FocusRequester; the deprecation message points to
 * FocusRequesterModifierNode.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

@Deprecated(message = "Use FocusRequesterModifierNode instead")
interface FocusRequesterModifier : Modifier.Element {
    val focusRequester: FocusRequester
}
