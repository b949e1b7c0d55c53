package unnamed;

public enum KeyUsage {
    PRF,
    DECRYPTION;

    public org.bouncycastle.crypto.CryptoServicePurpose toPurpose() {
        return org.bouncycastle.crypto.CryptoServicePurpose.valueOf(name());
    }
}
