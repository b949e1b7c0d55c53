package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.concurrent.atomic.AtomicInteger

/**
 * A counter used to generate ids.
 */
private var idCounter = AtomicInteger(0)

/**
 * Generate the next id from [idCounter].
 */
internal fun nextId() = idCounter.addAndGet(1)

/**
 * Write the configuration's properties, keyed by property name, into the inspector's properties.
 * @param semanticsConfiguration Semantics configuration.
 */
internal fun InspectorInfo.writeProperties(semanticsConfiguration: SemanticsConfiguration) {
    properties["properties"] = semanticsConfiguration.associate { (key, value) ->
        key.name to value
    }
}

/**
 * Appends a [ClearAndSetSemanticsElement] with the given [properties] to this modifier.
 */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    return this then ClearAndSetSemanticsElement(properties)
}

/**
 * Appends an [AppendedSemanticsElement] with the given [mergeDescendants] flag and
 * [properties] to this modifier.
 */
fun Modifier.appendSemantics(
    mergeDescendants: Boolean = false,
    properties: SemanticsPropertyReceiver.() -> Unit
): Modifier {
    return this then AppendedSemanticsElement(
        mergeDescendants,
        properties
    )
}
