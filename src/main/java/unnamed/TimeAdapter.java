/*
 * A Jackson serializer that writes java.sql.Time values as JSON strings using Time.toString, and
 * tells schema and format tools that they are strings.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonValueFormat;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Time;

@JacksonStdImpl
public class TimeAdapter extends StdScalarSerializer<Time> {

    public TimeAdapter() {
        super(Time.class);
    }

    @Override
    public JsonNode getSchema(SerializerProvider payload, Type typeHint) {
        return createSchemaNode("string", true);
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType event) throws JsonMappingException {
        // Format visitors are given a string with the date-time hint, which matches the string
        // that serialize writes.
        visitStringFormat(visitor, event, JsonValueFormat.DATE_TIME);
    }

    @Override
    public void serialize(Time time, JsonGenerator writer, SerializerProvider payload) throws IOException {
        // Time.toString yields the hh:mm:ss form, so a time of 14:05:09 is written as the string
        // "14:05:09".
        writer.writeString(time.toString());
    }
}
