package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import java.io.IOException;

public interface Payload {
    void writeNull(JsonWriter2 writer) throws IOException;

    ValueWriter findSerializerForType(JavaType type, boolean cache, BeanProperty property);

    ValueWriter findSerializerForClass(Class<?> type, boolean cache, BeanProperty property);

    interface ValueWriter {
        void serialize(Object value, JsonWriter2 writer, Payload serializers) throws IOException;
    }
}
