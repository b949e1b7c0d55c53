/*
 * Declares what a composition driver exposes: paired start and end calls for groups, nodes,
 * defaults and providers, change checks for each kind of value, remembered-value slots and access
 * to local values. The companion holds a shared Empty marker and a hook for installing a tracer.
 */
package unnamed

interface Composer {
    fun recordUsed(scope: RestartScope)

    /**
     * changed is overloaded for Long, Double, Float, Char, Short, Byte, Int, Boolean and Any?, so
     * a primitive argument resolves to its primitive overload and is not boxed.
     */
    fun changed(value: Long): Boolean

    fun compoundKeyHash(): Int

    fun changed(value: Any?): Boolean

    fun insertMovableContent(value: MovableBlock<*>, parameter: Any?)

    fun sourceInformationMarkerEnd()

    fun endReplaceableGroup()

    fun endMovableGroup()

    fun currentLocalMap(): LocalValueMap

    fun endDefaults()

    fun applier(): NodeApplier<*>

    fun endToMarker(marker: Int)

    fun changed(value: Double): Boolean

    fun changed(value: Char): Boolean

    fun compositionRecord(): CompositionRecord

    fun insertMovableContentReferences(references: List<Pair<MovableBlockReference, MovableBlockReference>>)

    fun endProviders()

    fun recomposeScopeIdentity(): Any?

    fun startReplaceableGroup(key: Int)

    fun inserting(): Boolean

    fun joinKey(left: Any?, right: Any?): Any

    fun startMovableGroup(key: Int, dataKey: Any?)

    fun endNode()

    fun skipping(): Boolean

    fun recomposeScope(): RestartScope?

    fun endRestartGroup(): ScopeUpdater?

    fun collectParameterInformation()

    fun startProvider(value: LocalValue<*>)

    fun applyContext(): ApplyContext

    fun startProviders(values: Array<LocalValue<*>>)

    fun updateRememberedValue(value: Any?)

    fun <T> createNode(factory: () -> T)

    fun startReusableGroup(key: Int, dataKey: Any?)

    /**
     * The key's type parameter fixes the returned type, so the caller needs no cast.
     */
    fun <T> consume(key: LocalKey<T>): T

    fun useNode()

    fun sourceInformation(sourceInformation: String)

    fun deactivateToEndGroup(changed: Boolean)

    fun defaultsInvalid(): Boolean

    fun startNode()

    fun startReusableNode()

    fun disableSourceInformation()

    fun endReusableGroup()

    fun skipToGroupEnd()

    fun skipCurrentGroup()

    fun changed(value: Short): Boolean

    fun rememberedValue(): Any?

    fun startDefaults()

    fun changedInstance(value: Any?): Boolean

    fun endReplaceGroup()

    fun enableReusing()

    fun buildContext(): ParentContext

    fun sourceInformationMarkerStart(key: Int, sourceInformation: String)

    /**
     * The block runs with T as its receiver and gets value as its argument.
     */
    fun <V, T> apply(value: V, block: T.(V) -> Unit)

    fun changed(value: Float): Boolean

    /**
     * Returns a Composer so the call can be chained, while its counterpart endRestartGroup may
     * return null.
     */
    fun startRestartGroup(key: Int): Composer

    fun changed(value: Boolean): Boolean

    fun currentCompositeKeyHash(): Int

    fun recordSideEffect(effect: () -> Unit)

    fun composition(): CompositionControl

    fun endProvider()

    fun disableReusing()

    fun changed(value: Byte): Boolean

    fun changed(value: Int): Boolean

    fun startReplaceGroup(key: Int)

    companion object {
        // Marker for a slot that holds no value yet
        val Empty: Any = object {
            // Gives the marker a readable name in logs; the anonymous object keeps identity
            // equality, so Empty equals only itself.
            override fun toString(): String = "Empty"
        }

        // Forwards to the top-level setCompositionTracer, so a tracer can be installed through the
        // interface's companion.
        fun setTracer(tracer: CompositionTracer) {
            setCompositionTracer(tracer)
        }
    }
}
