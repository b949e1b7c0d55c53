/*
 * Writes Java boolean and Boolean values for Jackson as JSON true/false, or, through the nested
 * AsNumberSerializer, as the numbers 1 and 0. Each instance records whether it serves the
 * primitive or the wrapper type, and that choice sets the handled type and whether the schema
 * marks the value optional. createContextual reads any @JsonFormat override for a property and
 * swaps in the matching variant. A numeric shape gives AsNumberSerializer and STRING gives a
 * ToStringSerializer. AsNumberSerializer switches back to BooleanSerializer for any non-numeric
 * shape.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Serializer for primitive <code>boolean</code> type (and its
 * wrapper, {@link Boolean}).
 */
@JacksonStdImpl
public final class BooleanSerializer
    extends StdScalarSerializer<Object>
    implements ContextualSerializer
{
    private static final long serialVersionUID = 1L;

    /**
     * True for boolean.class, false for Boolean.class; passed on unchanged whenever a contextual
     * variant is built, so the variant handles the same type.
     */
    protected final boolean _forPrimitive;

    public BooleanSerializer(boolean forPrimitive) {
        // The boolean argument selects the untyped Class<?> constructor, needed because the type
        // parameter here is Object rather than Boolean.
        super(forPrimitive ? boolean.class : Boolean.class, false);
        _forPrimitive = forPrimitive;
    }

    /*
    /**********************************************************
    /* Serializer impl
    /**********************************************************
     */

    @Override
    public JsonNode getSchema(SerializerProvider provider, Type typeHint) {
        // Second argument is the optional flag: the wrapper may be absent, so it is optional,
        // while the primitive is not.
        return createSchemaNode("boolean", !_forPrimitive);
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType typeHint)
            throws JsonMappingException
    {
        visitor.expectBooleanFormat(typeHint);
    }

    /**********************************************************
    /* Contextualization
    /**********************************************************
     */

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider ctxt,
            BeanProperty property)
        throws JsonMappingException
    {
        // Looks up any @JsonFormat override for this property and type; with no override, or a
        // shape that is neither numeric nor STRING, this serializer is kept.
        JsonFormat.Value format = findFormatOverrides(ctxt, property, handledType());
        if (format != null) {
            JsonFormat.Shape shape = format.getShape();
            if (shape.isNumeric()) {
                return new AsNumberSerializer(_forPrimitive);
            }
            if (shape == JsonFormat.Shape.STRING) {
                // _handledType is boolean.class or Boolean.class according to _forPrimitive, so
                // the string form covers the same type, for example true is written as "true".
                return new ToStringSerializer(_handledType);
            }
        }
        return this;
    }

    /*
    /**********************************************************
    /* Actual serialization
    /**********************************************************
     */

    @Override
    public void serialize(Object value, JsonGenerator writer, SerializerProvider ctxt)
        throws IOException
    {
        // Only Boolean.TRUE writes true; any other value writes false.
        writer.writeBoolean(Boolean.TRUE.equals(value));
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator writer, SerializerProvider serializers,
            TypeSerializer typeSer) throws IOException
    {
        // Writes the value exactly as serialize does; no type information from typeSer is emitted.
        writer.writeBoolean(Boolean.TRUE.equals(value));
    }

    /**
     * Variant that writes boolean values as the numbers 1 and 0.
     */
    public final static class AsNumberSerializer
        extends StdScalarSerializer<Object>
        implements ContextualSerializer
    {
        private static final long serialVersionUID = 1L;

        protected final boolean _forPrimitive;

        public AsNumberSerializer(boolean forPrimitive) {
            super(forPrimitive ? boolean.class : Boolean.class, false);
            _forPrimitive = forPrimitive;
        }

        @Override
        public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType typeHint)
                throws JsonMappingException
        {
            // Reports the value as an INT number to schema visitors, matching the 1 and 0 that
            // serialize writes.
            visitIntFormat(visitor, typeHint, JsonParser.NumberType.INT);
        }

        @Override
        public JsonSerializer<?> createContextual(SerializerProvider ctxt,
                BeanProperty property)
            throws JsonMappingException
        {
            // Uses Boolean.class for the override lookup whether or not _forPrimitive is set.
            JsonFormat.Value format = findFormatOverrides(ctxt, property, Boolean.class);
            if (format != null) {
                JsonFormat.Shape shape = format.getShape();
                if (!shape.isNumeric()) { // only need to replace if it wouldn't be numeric
                    return new BooleanSerializer(_forPrimitive);
                }
            }
            return this;
        }

        @Override
        public void serialize(Object value, JsonGenerator writer, SerializerProvider ctxt)
            throws IOException
        {
            // Boolean.TRUE is written as 1 and Boolean.FALSE as 0.
            writer.writeNumber(!Boolean.FALSE.equals(value) ? 1 : 0);
        }

        @Override
        public final void serializeWithType(Object value, JsonGenerator writer, SerializerProvider serializers,
                TypeSerializer typeSer) throws IOException
        {
            writer.writeBoolean(Boolean.TRUE.equals(value));
        }
    }
}
