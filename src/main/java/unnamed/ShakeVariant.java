package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public class ShakeVariant extends SHAKEDigest {
    public ShakeVariant(int bitLength) {
        super(bitLength);
    }

    public ShakeVariant(ShakeVariant other) {
        super(other);
    }
}
