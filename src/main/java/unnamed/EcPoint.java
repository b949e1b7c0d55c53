package unnamed;

import java.math.BigInteger;

public abstract class EcPoint {
    public abstract EcPoint multiply(BigInteger k);

    public abstract EcPoint normalize();

    public abstract FieldElement getAffineX();
}
