/*
 * Frames written bytes into length-prefixed messages over a wrapped NetStream and reads them back
 * one frame at a time. write only appends to an in-memory buffer. flush sends a 4-byte big-endian
 * length, then the bytes, then flushes the wrapped stream. read serves bytes from the current
 * frame and calls fillBuffer for the next whole frame once it is used up, so both ends must use
 * this framing. open, close and isOpen pass straight through.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class BufferedNetStream extends NetStream {
    public final ByteOutputBuffer buffer = new ByteOutputBuffer(1024);
    public ByteArrayInputStream bufferStream = null;
    public NetStream wrapped = null;

    public BufferedNetStream(NetStream wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void close() {
        this.wrapped.close();
    }

    // Sends the buffered bytes as one frame: a 4-byte big-endian length followed by the data.
    @Override
    public void flush() throws NetStreamException {
        byte[] data = this.buffer.getBuffer();
        int len = this.buffer.getLength();
        this.buffer.reset();
        // For len 300 the prefix bytes are 0, 0, 1 and 44.
        byte[] lenData = new byte[]{(byte) ((len >> 24) & 255), (byte) ((len >> 16) & 255), (byte) ((len >> 8) & 255), (byte) (len & 255)};
        this.wrapped.write(lenData, 0, 4);
        this.wrapped.write(data, 0, len);
        this.wrapped.flush();
    }

    @Override
    public boolean isOpen() {
        return this.wrapped.isOpen();
    }

    @Override
    public void open() throws NetStreamException {
        this.wrapped.open();
    }

    @Override
    public int read(byte[] data, int off, int len) throws NetStreamException {
        if (this.bufferStream != null) {
            int bufLen = this.bufferStream.read(data, off, len);
            // A read may return fewer than len bytes, ending at the frame boundary. With len 0 the
            // result is 0, so control still falls through and pulls a new frame.
            if (bufLen > 0) {
                return bufLen;
            }
        }
        // A frame of length 0 leaves available() at 0, so empty frames are skipped until one with
        // data arrives.
        do {
            fillBuffer();
        } while (this.bufferStream.available() == 0);
        return this.bufferStream.read(data, off, len);
    }

    @Override
    public void write(byte[] b, int off, int len) throws NetStreamException {
        this.buffer.write(b, off, len);
    }

    // Reads the next length-prefixed frame from the wrapped stream.
    public final void fillBuffer() throws NetStreamException {
        byte[] lenData = new byte[4];
        this.wrapped.readAll(lenData, 0, 4);
        // Reverses the prefix from flush: bytes 0, 0, 1 and 44 give 300. A first byte of 128 or
        // more makes len negative, so the loop below does not run and the frame is empty.
        int len = (((lenData[0] & 255) << 24) | ((lenData[1] & 255) << 16) | ((lenData[2] & 255) << 8)) | (lenData[3] & 255);
        ByteOutputBuffer frame = new ByteOutputBuffer(1024);
        byte[] chunk = new byte[1024];
        int remaining = len;
        // Copies in chunks of at most 1024 bytes: for len 2500 the steps are 1024, 1024 and 452.
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            this.wrapped.readAll(chunk, 0, count);
            frame.write(chunk, 0, count);
            remaining -= count;
        }
        this.bufferStream = new ByteArrayInputStream(frame.getBuffer(), 0, frame.getLength());
    }

    public static class Factory extends NetStreamFactory {
        @Override
        public NetStream wrap(NetStream underlying) {
            return new BufferedNetStream(underlying);
        }
    }
}
