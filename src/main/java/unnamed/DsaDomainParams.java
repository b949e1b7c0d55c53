package unnamed;

import java.math.BigInteger;

public class DsaDomainParams {
    public final BigInteger p;
    public final BigInteger q;
    public final BigInteger g;

    public DsaDomainParams(BigInteger p, BigInteger q, BigInteger g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }
}
