package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class NumericValue implements Serializable {
    public abstract void serialize(JsonWriter2 writer, Payload serializers) throws IOException;

    public abstract JsonToken getNumberType();

    public abstract JsonParser.NumberType getNumberKind();

    public abstract String asText();

    public abstract boolean asBoolean(boolean defaultValue);

    public abstract Number numberValue();

    public abstract boolean isNumber();

    public abstract boolean isIntegralNumber();

    public abstract boolean canConvertToInt();

    public abstract boolean canConvertToLong();

    public abstract short shortValue();

    public abstract int intValue();

    public abstract long longValue();

    public abstract float floatValue();

    public abstract double doubleValue();

    public abstract BigDecimal decimalValue();

    public abstract BigInteger bigIntegerValue();
}
