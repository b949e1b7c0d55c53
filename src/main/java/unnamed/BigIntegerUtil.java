/*
 * Returns a random BigInteger strictly between zero and the bound by redrawing until a value falls
 * in range.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.util.BigIntegers;

public class BigIntegerUtil {
    public static BigInteger randomBelow(BigInteger bigInteger, SecureRandom secureRandom) {
        BigInteger bigInteger2;
        // Drawing bitLength bits covers 0 to 2^n-1, e.g. bound 10 has 4 bits, so draws span 0..15
        // and only 1..9 are kept.
        int n = bigInteger.bitLength();
        do {
            bigInteger2 = BigIntegers.createRandomBigInteger(n, secureRandom);
        } while (bigInteger2.equals(BigIntegerConstants.ZERO) || bigInteger2.compareTo(bigInteger) >= 0);
        return bigInteger2;
    }
}
