package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class Codec {
    public static byte[] decodeHex(String data) {
        return Hex.decode(data);
    }

    public static byte[] decode(byte[] data) {
        return Hex.decode(data);
    }
}
