package unnamed;

public final class Services {
    public static final int MINIMUM_BITS_OF_SECURITY = 80;

    public static void checkConstraints(RsaKemParameters parameters) {
        if (parameters.bitsOfSecurity < MINIMUM_BITS_OF_SECURITY) {
            throw new IllegalStateException("service does not provide " + MINIMUM_BITS_OF_SECURITY
                    + " bits of security only " + parameters.bitsOfSecurity);
        }
    }
}
