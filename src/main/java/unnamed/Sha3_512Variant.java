package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;

public class Sha3_512Variant extends SHA3Digest {
    public Sha3_512Variant() {
        super(512);
    }

    public Sha3_512Variant(KeyUsage usage) {
        super(512, usage.toPurpose());
    }

    public Sha3_512Variant(Sha3_512Variant other) {
        super(other);
    }
}
