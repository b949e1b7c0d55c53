package unnamed

/**
 * Both value and ᠠᠴᠯ read baseState on every call; nothing is cached.
 */
class UnboxedFloatState(
    val baseState: t3e<Float>
) : gg3 {
    override val value: Float
        get() = baseState.value

    override fun ᠠᠴᠯ(): Float = baseState.value

    override fun toString(): String = "UnboxedFloatState(baseState=$baseState)@${hashCode()}"
}
