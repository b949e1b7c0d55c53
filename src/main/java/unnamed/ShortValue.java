/*
 * Immutable JSON node for a 16-bit integer: it reports itself as an integral INT number, widens
 * the stored short losslessly to every other numeric type, and writes it through
 * JsonWriter2.writeNumber.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.io.NumberOutput;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

@SuppressWarnings("serial")
public class ShortValue extends NumericValue
{
    protected final short _value;

    public ShortValue(short v) { _value = v; }

    /**
     * Builds a new instance on every call; equal values are not shared.
     */
    public static ShortValue valueOf(short i) { return new ShortValue(i); }
    
    @Override
    public JsonToken getNumberType() { return JsonToken.VALUE_NUMBER_INT; }
    @Override
    public JsonParser.NumberType getNumberKind() { return JsonParser.NumberType.INT; }

    @Override 
    public boolean isNumber() { return true; }
    @Override 
    public boolean isIntegralNumber() { return true; }
    
    /**
     * Always true, since every short fits in both int and long.
     */
    @Override 
    public boolean canConvertToInt() { return true; }
    @Override 
    public boolean canConvertToLong() { return true; }

    @Override
    public Number numberValue() { return Short.valueOf(_value); }

    @Override
    public short shortValue() { return _value; }

    @Override
    public int intValue() { return _value; }

    @Override
    public long longValue() { return _value; }

    @Override
    public float floatValue() { return _value; }

    @Override
    public double doubleValue() { return _value; }

    @Override
    public BigDecimal decimalValue() { return BigDecimal.valueOf(_value); }

    @Override
    public BigInteger bigIntegerValue() { return BigInteger.valueOf(_value); }    

    /**
     * Decimal text of the value, e.g. -5 gives "-5".
     */
    @Override public String asText() { return NumberOutput.toString(_value); }
    
    /**
     * Ignores defaultValue: zero gives false and any other value true, e.g. -1 gives true.
     */
    @Override
    public boolean asBoolean(boolean defaultValue) { return _value != 0; }
    
    @Override
    public final void serialize(JsonWriter2 g, Payload provider) throws IOException {
        g.writeNumber(_value);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Only another ShortValue holding the same short matches; a numeric node of another class
        // with the same number is not equal.
        if (o instanceof ShortValue) {
            return ((ShortValue) o)._value == _value;
        }
        return false;
    }

    /**
     * Matches equals, since equal shorts give equal hashes; negative values hash negative, e.g. -3
     * hashes to -3.
     */
    @Override public int hashCode() { return (int) _value; }
}
