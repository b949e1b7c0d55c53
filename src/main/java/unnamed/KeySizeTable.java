/*
 * Maps algorithm identifiers to key sizes in bits; the map is filled once when the class loads.
 * getKeySize looks up an identifier and returns -1 when it is not in the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeySizeTable
{
    public static Map keySizes;

    static	{
        keySizes = new HashMap();
        keySizes.put(CipherSpec.SPEC_192.getId(), Integer.valueOf(192));
        keySizes.put(CipherIds.CIPHER_128, Integer.valueOf(128));
        keySizes.put(CipherIds.CIPHER_192, Integer.valueOf(192));
        keySizes.put(CipherIds.CIPHER_256, Integer.valueOf(256));
        keySizes.put(SecondaryCipherIds.CIPHER_128, Integer.valueOf(128));
        keySizes.put(SecondaryCipherIds.CIPHER_192, Integer.valueOf(192));
        keySizes.put(SecondaryCipherIds.CIPHER_256, Integer.valueOf(256));
    }

    public static int getKeySize(AlgorithmId secretKeyID) {
        // HashMap matches the key by the identifier's equals and hashCode, so an equal identifier
        // object finds the same entry.
        Integer size = (Integer)keySizes.get(secretKeyID);
        // The Integer is unboxed on return; for example, CipherIds.CIPHER_256 gives 256, and an
        // unknown identifier gives -1.
        if (size != null)
            return size;
        else
            return -1;
    }
}
