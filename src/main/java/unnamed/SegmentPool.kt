package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A pool of reusable segments, split into buckets. Each bucket is a singly-linked stack whose
 * head carries in its limit the total byte count held by that bucket. A thread picks its bucket
 * from its id.
 */
internal object SegmentPool {
    /** The maximum number of bytes to pool per bucket.  */
    @JvmField val MAX_POOL_SIZE_BYTES = 64 * 1024

    /** Placed in a bucket while a segment is taken or recycled, so that other calls leave it alone. */
    val EMPTY_SEGMENT = Segment(
        ByteArray(0), 0,
        0, false, false
    )

    // A power of two, so that a thread id can be masked into a bucket index.
    private val STRIPE_COUNT = Integer.highestOneBit(2 * Runtime.getRuntime().availableProcessors() - 1)

    /**
     * With 4 processors, 2*4-1 = 7 gives 4 buckets; one processor gives 1 bucket.
     */
    val hashBuckets: Array<AtomicReference<Segment?>> = Array(STRIPE_COUNT) { AtomicReference<Segment?>() }

    @JvmStatic fun recycle(segment: Segment) {
        // A segment still linked to others must not enter the pool; require throws
        // IllegalArgumentException.
        require(segment.next == null && segment.prev == null) { "Failed requirement." }
        if (segment.shared) return // This segment cannot be recycled.

        val bucket = bucketForCurrentThread()

        // Swapping in EMPTY_SEGMENT locks the bucket; every path below must set it back.
        val next: Segment? = bucket.getAndSet(EMPTY_SEGMENT)
        if (next === EMPTY_SEGMENT) return // Another call holds this bucket. Abort.

        // The head's limit holds the byte count of the whole bucket.
        var byteCount: Int = next?.limit ?: 0
        // At 8192 bytes per segment, a bucket holds at most eight segments.
        if (byteCount >= MAX_POOL_SIZE_BYTES) {
            bucket.set(next) // Pool is full. Don't recycle this segment.
            return
        }

        segment.next = next
        segment.pos = 0
        // Each pooled segment counts as 8192 bytes.
        segment.limit = byteCount + 8192

        // Releases the bucket with this segment at its head.
        bucket.set(segment)
    }

    /**
     * Takes a segment from the current thread's bucket, or creates a new one.
     */
    @JvmStatic fun take(): Segment {
        val bucket = bucketForCurrentThread()
        val first: Segment? = bucket.getAndSet(EMPTY_SEGMENT)
        // A held bucket gives a fresh segment instead of waiting, so take never blocks.
        if (first === EMPTY_SEGMENT) return Segment() // Another call holds this bucket. Return a new Segment.
        if (first == null) {
            // The bucket is empty; release it and return a new Segment.
            bucket.set(null)
            return Segment()
        }

        // The next segment's limit already holds the byte count that remains after this pop.
        bucket.set(first.next)
        first.next = null
        // Clears the byte count kept in limit, so the caller gets an empty segment.
        first.limit = 0
        return first
    }

    /** Returns the bucket chosen by the current thread's id. */
    fun bucketForCurrentThread(): AtomicReference<Segment?> {
        // Masking keeps the index in range because STRIPE_COUNT is a power of two; id 13 with 4
        // buckets gives 1.
        val bucketIndex = (Thread.currentThread().id and (STRIPE_COUNT - 1L)).toInt()
        return hashBuckets[bucketIndex]
    }

    fun getMaxSizeBytes(): Int {
        return MAX_POOL_SIZE_BYTES
    }

    fun getByteCount(): Int {
        // Counts only the current thread's bucket, not the whole pool, and reads it without
        // locking.
        val first: Segment? = bucketForCurrentThread().get()
        return if (first == null) 0 else first.limit
    }



}
