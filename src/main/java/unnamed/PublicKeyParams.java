package unnamed;

import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public class PublicKeyParams {
    public final X25519PublicKeyParameters key;

    public PublicKeyParams(byte[] buf, int off) {
        this.key = new X25519PublicKeyParameters(buf, off);
    }

    public byte[] getEncoded() {
        return key.getEncoded();
    }
}
