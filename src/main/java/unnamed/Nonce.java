package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Nonce {
    public byte[] key;

    public void setKey(byte[] key) {
        this.key = Arrays.copyOf(key, key.length);
    }

    public byte[] encrypt(byte[] nonce, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, nonce, data);
    }

    public byte[] decrypt(byte[] nonce, byte[] data) {
        return run(Cipher.DECRYPT_MODE, nonce, data);
    }

    private byte[] run(int mode, byte[] nonce, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Arrays.copyOf(nonce, 12)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
