package unnamed;

import java.math.BigInteger;

public class DsaPrivateKeyWrapper extends AgreementParams {
    public final BigInteger x;
    public final DsaDomainParams params;

    public DsaPrivateKeyWrapper(BigInteger x, DsaDomainParams params) {
        super(true);
        this.x = x;
        this.params = params;
    }
}
