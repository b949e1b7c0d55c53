package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec {
    public static byte[] decode(String data) {
        return Hex.decode(data);
    }
}
