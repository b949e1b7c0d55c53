/*
 * Defines a Compose Modifier.Element that exposes an underlying SemanticsData node alongside a
 * deprecated integer id.
 */
package unnamed

import androidx.compose.ui.Modifier

interface SemanticsNodeHolder : Modifier.Element {
    @Deprecated(
        "SemanticsModifier.id is now unused and has been set to a fixed value. " +
            "Retrieve the id from LayoutInfo instead.",
        replaceWith = ReplaceWith("")
    )
    /**
     * The empty ReplaceWith means IDE quick-fixes delete uses of id rather than substitute another
     * call.
     */
    val id: Int

    /**
     * Underlying [SemanticsData] that is backed by this [SemanticsNodeHolder].
     */
    val semanticsNode: SemanticsData
}
