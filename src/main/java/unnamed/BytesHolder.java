package unnamed;

public class BytesHolder implements Holder<byte[]> {
    private final byte[] bytes;

    public BytesHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
