/*
 * Encrypts or decrypts a byte range in place with 20-round Salsa20, which applies the same
 * keystream XOR either way. Each call builds a fresh engine, so the keystream restarts for the
 * given key and IV.
 */
package unnamed;

import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class StreamCipherUtil
{
    public static void crypt(byte[] key, byte[] iv, byte[] data, int offset, int length)
    {
        StreamCipher cipher = new Salsa20Engine(20);

        cipher.init(true, new ParametersWithIV(new KeyParameter(key), iv));

        // Encrypts in place
        cipher.processBytes(data, offset, length, data, offset);
    }
}
