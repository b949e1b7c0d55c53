package unnamed;

import java.math.BigInteger;

public class EcDomain {
    public final EcCurve curve;
    public final BigInteger order;
    public final BigInteger cofactor;

    public EcDomain(EcCurve curve, BigInteger order, BigInteger cofactor) {
        this.curve = curve;
        this.order = order;
        this.cofactor = cofactor;
    }

    public EcCurve getCurve() {
        return curve;
    }

    public BigInteger getOrder() {
        return order;
    }

    public BigInteger getCofactor() {
        return cofactor;
    }

    public BigInteger getCofactorInverse() {
        return cofactor.modInverse(order);
    }
}
