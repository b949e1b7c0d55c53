/*
 * Describes a vector of fixed-size elements inside a ByteBuffer by its start offset, element size
 * and count; reset binds it to a buffer, and elementOffset locates each element.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BufferVector {
    public ByteBuffer buffer;
    public int elementSize;
    public int length;
    public int offset;

    public void clear() {
        reset(0, 0, null);
    }

    public int elementOffset(int i) {
        // For offset 100 and elementSize 8, element 3 starts at byte 124; callers keep the index
        // below length.
        return this.offset + (i * this.elementSize);
    }

    public int getLength() {
        return this.length;
    }

    public int getOffset() {
        return this.offset;
    }

    public void reset(int i, int i2, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (this.buffer != null) {
            this.offset = i;
            // The element count is stored in the four bytes before the vector data.
            this.length = byteBuffer.getInt(i - 4);
            this.elementSize = i2;
            return;
        }
        // A null buffer zeroes all three fields, which is how clear() empties the view.
        this.offset = 0;
        this.length = 0;
        this.elementSize = 0;
    }
}
