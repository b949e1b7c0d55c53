package unnamed;

import org.bouncycastle.crypto.digests.SHA1Digest;

public class Sha1Variant extends SHA1Digest {
    public Sha1Variant() {
        super();
    }

    public Sha1Variant(KeyUsage usage) {
        super(usage.toPurpose());
    }

    public Sha1Variant(Sha1Variant other) {
        super(other);
    }
}
