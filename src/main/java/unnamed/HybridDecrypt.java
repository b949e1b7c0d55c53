package unnamed;

import java.security.GeneralSecurityException;

public interface HybridDecrypt {
    byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException;
}
