package unnamed;

public final class SignatureAlgorithms {
    public static String toEcdsaAlgorithm(CryptoEnums.HashType hash) {
        return hash.name() + "withECDSA";
    }
}
