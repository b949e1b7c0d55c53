package unnamed;

import java.math.BigInteger;

public class EcPrivateKey {
    public final BigInteger privateValue;
    public final EcDomain domain;

    public EcPrivateKey(BigInteger privateValue, EcDomain domain) {
        this.privateValue = privateValue;
        this.domain = domain;
    }

    public BigInteger getPrivateValue() {
        return privateValue;
    }

    public EcDomain getDomain() {
        return domain;
    }
}
