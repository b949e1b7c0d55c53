package unnamed;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;

public final class Hkdf {
    public static byte[][] derive(byte[] key, byte[] salt, int count) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(key, salt, null));
        byte[][] out = new byte[count][32];
        for (byte[] block : out) {
            generator.generateBytes(block, 0, block.length);
        }
        return out;
    }
}
