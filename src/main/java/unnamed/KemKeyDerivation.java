package unnamed;

public final class KemKeyDerivation {
    public static byte[] deriveKey(boolean useCompressedPoints, KeyDerivationFunction kdf, int keyLength,
            byte[] encapsulation, byte[] secret) {
        kdf.init(ArrayUtils.concatenate(encapsulation, secret, new byte[0]));
        byte[] key = new byte[(keyLength + 7) / 8];
        kdf.generateBytes(key, 0, key.length);
        return key;
    }
}
