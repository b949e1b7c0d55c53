package unnamed;

public class PublicKeyResult {
    public final byte[] encoded;
    public final byte[] publicKey;

    public PublicKeyResult(byte[] encoded, byte[] publicKey) {
        this.encoded = encoded;
        this.publicKey = publicKey;
    }

    public byte[] getEncoded() {
        return ArrayUtils.clone(encoded);
    }

    public byte[] getPublicKey() {
        return ArrayUtils.clone(publicKey);
    }
}
