package unnamed;

import org.bouncycastle.crypto.digests.MD5Digest;

public class Md5Variant extends MD5Digest {
    public Md5Variant() {
        super();
    }

    public Md5Variant(KeyUsage usage) {
        super(usage.toPurpose());
    }

    public Md5Variant(Md5Variant other) {
        super(other);
    }
}
