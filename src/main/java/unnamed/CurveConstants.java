package unnamed;

import java.math.BigInteger;

public final class CurveConstants {
    public static final BigInteger ONE = BigInteger.ONE;
}
