package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.node.requireView

internal class FocusableNode : Modifier.Node(), FocusPropertiesModifierNode {
    /**
     * Passes true only when node.isAttached and the view's hasFocusable() both hold.
     */
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        focusProperties.canFocus = node.isAttached && requireView()
            .hasFocusable()
    }
}
