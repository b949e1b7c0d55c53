package unnamed;

import java.math.BigInteger;

public final class BigIntegerConstants {
    public static final BigInteger ZERO = BigInteger.ZERO;
}
