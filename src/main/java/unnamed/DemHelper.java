package unnamed;

import java.security.GeneralSecurityException;

public interface DemHelper {
    int getSymmetricKeySize();

    Dem getDem(byte[] symmetricKey) throws GeneralSecurityException;

    interface Dem {
        byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
    }
}
