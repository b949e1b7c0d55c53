package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;

public class Sha3Variant extends SHA3Digest {
    public Sha3Variant(int bitLength) {
        super(bitLength);
    }

    public Sha3Variant(int bitLength, KeyUsage usage) {
        super(bitLength, usage.toPurpose());
    }
}
