package unnamed;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.encoders.Hex;

public class KeyFingerprint {
    public final byte[] fingerprint;

    public KeyFingerprint(byte[] source) {
        this(source, 20);
    }

    public KeyFingerprint(byte[] source, int length) {
        SHA256Digest digest = new SHA256Digest();
        digest.update(source, 0, source.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        this.fingerprint = java.util.Arrays.copyOf(hash, Math.min(length, hash.length));
    }

    @Override
    public String toString() {
        return Hex.toHexString(fingerprint);
    }
}
