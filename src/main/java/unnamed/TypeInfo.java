package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface TypeInfo {
    void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
