package unnamed;

import org.bouncycastle.util.Pack;

public final class ByteEncoding {
    public static byte[] encodeInt(int value) {
        return Pack.intToLittleEndian(value);
    }

    public static byte[] encodeShort(short value) {
        return Pack.shortToLittleEndian(value);
    }
}
