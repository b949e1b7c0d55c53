package unnamed

/**
 * A piece of a buffer. The bytes from [pos] up to [limit] of [data] are readable; segments link
 * into lists through [next] and [prev].
 */
internal class Segment {
    @JvmField val data: ByteArray

    /** The next byte to read. */
    @JvmField var pos: Int = 0

    /** The first byte that is free to write. */
    @JvmField var limit: Int = 0

    /** True if other segments or byte strings use the same data. */
    @JvmField var shared: Boolean = false

    /** True if this segment owns the data and may write to it. */
    @JvmField var owner: Boolean = false

    @JvmField var next: Segment? = null

    @JvmField var prev: Segment? = null

    constructor() {
        this.data = ByteArray(SIZE)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    companion object {
        /** The size of a new segment, in bytes. */
        const val SIZE = 8192
    }
}
