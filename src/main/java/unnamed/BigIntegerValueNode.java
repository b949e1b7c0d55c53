/*
 * Represents an arbitrary-size JSON integer as a node around one BigInteger, reporting itself as
 * an integral VALUE_NUMBER_INT of BIG_INTEGER type. Serialization writes the number unchanged, and
 * the canConvertTo checks compare it against the int and long bounds held in the static constants.
 * The narrowing accessors use BigInteger's own conversions, which keep only the low-order bits
 * when the value is out of range, so callers should test canConvertToInt or canConvertToLong
 * first.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerValueNode extends NumericValueNode {
    protected final BigInteger _value;
    public static final BigInteger MIN_INT_VALUE = BigInteger.valueOf(-2147483648L);
    public static final BigInteger MAX_INT_VALUE = BigInteger.valueOf(2147483647L);
    public static final BigInteger MIN_LONG_VALUE = BigInteger.valueOf(Long.MIN_VALUE);
    public static final BigInteger MAX_LONG_VALUE = BigInteger.valueOf(Long.MAX_VALUE);

    public BigIntegerValueNode(BigInteger bigInteger) {
        this._value = bigInteger;
    }

    public static BigIntegerValueNode valueOf(BigInteger bigInteger) {
        return new BigIntegerValueNode(bigInteger);
    }

    @Override
    public final void serialize(JsonWriter2 jsonWriter2, Payload payload) throws IOException {
        jsonWriter2.writeNumber(this._value);
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_INT;
    }

    @Override
    public String asText() {
        return this._value.toString();
    }

    @Override
    public BigInteger bigIntegerValue() {
        return this._value;
    }

    @Override
    public boolean canConvertToInt() {
        // Both bounds are inclusive; for 2147483648 the upper test fails, and intValue would
        // return -2147483648 because only the low 32 bits are kept.
        return this._value.compareTo(MIN_INT_VALUE) >= 0 && this._value.compareTo(MAX_INT_VALUE) <= 0;
    }

    @Override
    public boolean canConvertToLong() {
        return this._value.compareTo(MIN_LONG_VALUE) >= 0 && this._value.compareTo(MAX_LONG_VALUE) <= 0;
    }

    @Override
    public BigDecimal decimalValue() {
        // The result has scale 0, so it holds exactly the same integer.
        return new BigDecimal(this._value);
    }

    @Override
    public double doubleValue() {
        // Values beyond the double range become infinity, and large ones lose their low digits.
        return this._value.doubleValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BigIntegerValueNode)) {
            return false;
        }
        // Only another BigIntegerValueNode can match, so a node of a different numeric type
        // holding the same number is unequal; hashCode follows the same BigInteger value.
        return ((BigIntegerValueNode) obj)._value.equals(this._value);
    }

    @Override
    public float floatValue() {
        return this._value.floatValue();
    }

    @Override
    public int intValue() {
        return this._value.intValue();
    }

    @Override
    public boolean isBigInteger() {
        return true;
    }

    @Override
    public boolean isIntegralNumber() {
        return true;
    }

    @Override
    public JsonParser.NumberType numberType() {
        return JsonParser.NumberType.BIG_INTEGER;
    }

    @Override
    public Number numberValue() {
        return this._value;
    }

    @Override
    public short shortValue() {
        return this._value.shortValue();
    }

    @Override
    public long longValue() {
        return this._value.longValue();
    }

    @Override
    public boolean asBoolean(boolean z) {
        // The default argument is ignored; any nonzero value, negative ones included, gives true.
        return !BigInteger.ZERO.equals(this._value);
    }

    @Override
    public int hashCode() {
        return this._value.hashCode();
    }
}
