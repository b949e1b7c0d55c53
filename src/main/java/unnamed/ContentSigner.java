package unnamed;

import java.security.GeneralSecurityException;

public interface ContentSigner {
    byte[] sign(byte[] data) throws GeneralSecurityException;
}
