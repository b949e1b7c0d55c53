package unnamed;

import java.io.ByteArrayOutputStream;

public class ByteOutputBuffer extends ByteArrayOutputStream {
    public ByteOutputBuffer(int size) {
        super(size);
    }

    public byte[] getBuffer() {
        return buf;
    }

    public int getLength() {
        return count;
    }
}
