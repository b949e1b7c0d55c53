package unnamed

/**
 * An EventListener that can also be told to update and to apply to a ComposeScope.
 */
interface ComposeCallbacks : EventListener {

    fun update()

    fun apply(scope: ComposeScope)

}
