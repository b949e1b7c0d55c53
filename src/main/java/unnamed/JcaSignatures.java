package unnamed;

import java.security.GeneralSecurityException;
import java.security.Signature;

public enum JcaSignatures {
    DEFAULT;

    public Signature getSignature(String algorithm) throws GeneralSecurityException {
        return Signature.getInstance(algorithm);
    }
}
