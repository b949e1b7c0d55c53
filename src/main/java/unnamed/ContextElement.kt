/*
 * Looks up values typed by their ContextKey; the companion holds one shared default element.
 */
package unnamed

public interface ContextElement {
    public operator fun <T> get(key: ContextKey<T>): T

    public companion object {
        public val defaultElement: ContextElement = defaultContextElement()
    }
}
