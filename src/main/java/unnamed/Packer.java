package unnamed;

import java.io.ByteArrayOutputStream;

public class Packer {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public int size() {
        return buffer.size();
    }

    public void writeBytes(byte[] data) {
        buffer.write(data, 0, data.length);
    }

    public void writeKey(PublicKeyParams key, byte[] out, int off) {
        byte[] encoded = key.getEncoded();
        System.arraycopy(encoded, 0, out, off, Math.min(encoded.length, out.length - off));
    }
}
