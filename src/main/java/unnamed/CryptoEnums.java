package unnamed;

public final class CryptoEnums {
    public enum HashType {
        SHA1,
        SHA256,
        SHA384,
        SHA512
    }
}
