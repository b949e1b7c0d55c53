/*
 * Writes a value as name(value). The name and parentheses go out as raw text, and the value goes
 * through a serializer chosen by the stored JavaType or, when that is null, by the value's runtime
 * class. serialize ignores the type serializer and delegates to serializeBody.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonpCharacterEscapes;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import java.io.IOException;

public class NamedValueSerializer implements JsonSerializable {
    public final String name;
    public final Object value;
    public final JavaType type;

    public NamedValueSerializer(String name, Object value) {
        this(name, value, null);
    }

    public NamedValueSerializer(String name, Object value, JavaType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    public JavaType getType() {
        return this.type;
    }

    @Override
    public void serialize(JsonWriter2 writer, Payload serializers, TypeSerializer typeSer) throws IOException {
        serializeBody(writer, serializers);
    }

    @Override
    public void serializeBody(JsonWriter2 writer, Payload serializers) throws IOException {
        writer.writeRawText(name);
        writer.writeRawChar('(');
        // A null value is written through the provider's null handling, still between the
        // parentheses.
        if (this.value == null) {
            serializers.writeNull(writer);
        } else {
            // Escapes are only set for the duration of this call if none were set before
            boolean inline = writer.getEscapes() == null;
            if (inline) {
                writer.setEscapes(JsonpCharacterEscapes.instance());
            }
            try {
                // An explicit type takes precedence over the runtime class, so a value can be
                // written as a declared supertype.
                if (this.type != null) {
                    serializers.findSerializerForType(this.type, true, null).serialize(this.value, writer, serializers);
                } else {
                    serializers.findSerializerForClass(this.value.getClass(), true, null).serialize(this.value, writer, serializers);
                }
            } finally {
                // Clears the escapes only if this call installed them, so escapes set by the
                // caller remain in place.
                if (inline) {
                    writer.setEscapes(null);
                }
            }
        }
        writer.writeRawChar(')');
    }
}
