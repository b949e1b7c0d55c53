package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.util.Memoable;

public class Sha256Digest implements ExtendedDigest {
    public final ExtendedDigest digest;

    public Sha256Digest(int bitLength) {
        this(bitLength, KeyUsage.PRF);
    }

    public Sha256Digest(int bitLength, KeyUsage usage) {
        switch (bitLength) {
            case 224:
                digest = new SHA224Digest(usage.toPurpose());
                break;
            case 256:
                digest = new SHA256Digest(usage.toPurpose());
                break;
            case 384:
                digest = new SHA384Digest(usage.toPurpose());
                break;
            case 512:
                digest = new SHA512Digest(usage.toPurpose());
                break;
            default:
                throw new IllegalArgumentException("unsupported bit length: " + bitLength);
        }
    }

    public Sha256Digest(Sha256Digest other) {
        this.digest = (ExtendedDigest) ((Memoable) other.digest).copy();
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestSize();
    }

    @Override
    public int getByteLength() {
        return digest.getByteLength();
    }

    @Override
    public void update(byte in) {
        digest.update(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return digest.doFinal(out, outOff);
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
