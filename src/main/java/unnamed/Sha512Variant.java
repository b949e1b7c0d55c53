package unnamed;

import org.bouncycastle.crypto.digests.SHA512tDigest;

public class Sha512Variant extends SHA512tDigest {
    public Sha512Variant() {
        super(256);
    }

    public Sha512Variant(KeyUsage usage) {
        super(256, usage.toPurpose());
    }

    public Sha512Variant(Sha512Variant other) {
        super(other);
    }
}
