package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.Blake2bDigest;

public class Blake2bVariant extends Blake2bDigest {
    public Blake2bVariant() {
        super();
    }

    public Blake2bVariant(KeyUsage usage) {
        super(512, usage.toPurpose());
    }

    public Blake2bVariant(Blake2bVariant other) {
        super(other);
    }

    public static Blake2bVariant create() {
        return new Blake2bVariant();
    }

    public static Digest copy(Digest digest) {
        return new Blake2bVariant((Blake2bVariant) digest);
    }
}
