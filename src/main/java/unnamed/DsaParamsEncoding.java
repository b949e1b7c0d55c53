package unnamed;

import org.bouncycastle.util.encoders.Hex;

public class DsaParamsEncoding {
    public final byte[] data;

    public DsaParamsEncoding(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return Hex.toHexString(data);
    }
}
