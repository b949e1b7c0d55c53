package unnamed;

public abstract class NetStream {
    public abstract boolean isOpen();

    public abstract void open() throws NetStreamException;

    public abstract void close();

    public abstract int read(byte[] data, int off, int len) throws NetStreamException;

    public int readAll(byte[] data, int off, int len) throws NetStreamException {
        int got = 0;
        while (got < len) {
            int n = read(data, off + got, len - got);
            if (n <= 0) {
                throw new NetStreamException();
            }
            got += n;
        }
        return got;
    }

    public abstract void write(byte[] data, int off, int len) throws NetStreamException;

    public void flush() throws NetStreamException {
    }
}
