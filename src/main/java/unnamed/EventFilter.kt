/*
 * Declares separate accept and reject predicates over an Android InputEvent, as an EventListener.
 */
package unnamed

import android.view.InputEvent
import java.util.EventListener

public interface EventFilter : EventListener {
    public fun accepts(event: InputEvent): Boolean
    public fun rejects(event: InputEvent): Boolean
}
