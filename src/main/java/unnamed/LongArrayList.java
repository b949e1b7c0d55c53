/*
 * Keeps a growable list of primitive longs: add appends and grows the backing array when full, get
 * reads with bounds checks against size, and toArray copies out the filled part.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;

import java.util.Arrays;

@UnstableApi
public final class LongArrayList
{
    /**
     * Counts the used slots; array entries at or past this index hold no list values.
     */
    public int size;
    public long[] elements;
    public static final int DEFAULT_CAPACITY = 32;
    
    public LongArrayList() {
        this(32);
    }
    
    /**
     * A negative capacity makes the array allocation throw.
     */
    public LongArrayList(final int initialCapacity) {
        this.elements = new long[initialCapacity];
    }
    
    public void add(final long value) {
        // With a zero initial capacity, doubling 0 stays 0, so the max with 1 gives capacities 0,
        // 1, 2, 4.
        if (this.size == this.elements.length) {
            // grow by doubling the current size
            this.elements = Arrays.copyOf(this.elements, Math.max(this.size * 2, 1));
        }
        this.elements[this.size++] = value;
    }
    
    public long[] toArray() {
        return Arrays.copyOf(this.elements, this.size);
    }
    
    public int size() {
        return this.size;
    }
    
    public long get(final int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
        }
        return this.elements[index];
    }
}
