package unnamed;

import java.lang.reflect.Type;

public interface ObjectDecoder {
    <T> T deserialize(ValueParser reader, Type type, Object fieldName);

    int getMatchToken();
}
