package unnamed

/**
 * The attributes of a type; [EMPTY] holds none.
 */
class TypeAttributes private constructor() {
    companion object {
        @JvmField
        val EMPTY = TypeAttributes()
    }
}
