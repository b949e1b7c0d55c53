package unnamed;

import org.bouncycastle.crypto.digests.SHA1Digest;

public class Sha1Digest extends SHA1Digest {
    public Sha1Digest() {
        super();
    }

    public Sha1Digest(Sha1Digest other) {
        super(other);
    }
}
