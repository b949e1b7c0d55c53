package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

public class PrivateKeyParams {
    public final X25519PrivateKeyParameters key;

    public PrivateKeyParams(byte[] buf, int off) {
        this.key = new X25519PrivateKeyParameters(buf, off);
    }

    public PrivateKeyParams(SecureRandom random) {
        this.key = new X25519PrivateKeyParameters(random);
    }

    public PublicKeyParams generatePublicKey() {
        return new PublicKeyParams(key.generatePublicKey().getEncoded(), 0);
    }

    public byte[] getEncoded() {
        return key.getEncoded();
    }
}
