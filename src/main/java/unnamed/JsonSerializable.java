package unnamed;

import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import java.io.IOException;

public interface JsonSerializable {
    void serialize(JsonWriter2 writer, Payload serializers, TypeSerializer typeSer) throws IOException;

    void serializeBody(JsonWriter2 writer, Payload serializers) throws IOException;
}
