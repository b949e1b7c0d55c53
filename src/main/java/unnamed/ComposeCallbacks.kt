/*
 * An event listener contract that pairs an update call with applying a ComposeScope.
 */
package unnamed

import java.util.EventListener

interface ComposeCallbacks : EventListener {

    fun update()

    fun apply(scope: ComposeScope)

}
