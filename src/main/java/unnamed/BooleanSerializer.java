package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Serializer for primitive <code>boolean</code> type (and its
 * wrapper, {@link Boolean}).
 */
@StdImpl
public final class BooleanSerializer
    extends w6e<Object>
    implements cj0
{
    private static final long serialVersionUID = 1L;

    protected final boolean _forPrimitive;

    public BooleanSerializer(boolean forPrimitive) {
        // The handled type is the primitive boolean.class or the wrapper Boolean.class, chosen by
        // the flag.
        super(forPrimitive ? boolean.class : Boolean.class, false);
        _forPrimitive = forPrimitive;
    }

    /*
    /**********************************************************
    /* Serializer impl
    /**********************************************************
     */

    @Override
    public SchemaNode ᠠᠴᠯ(Payload provider, Type typeHint) {
        // The second argument is true only for the wrapper variant.
        return ᠭᠹᠺ("boolean", !_forPrimitive);
    }

    @Override
    public void ᠪ᠔ᠶ(SchemaVisitor visitor, Event typeHint)
            throws CallbackException
    {
        visitor.visitBooleanFormat(typeHint);
    }

    /**********************************************************
    /* Contextualization
    /**********************************************************
     */

    @Override
    public y26<?> ᠰᠷ᠘(Payload ctxt,
            PropertyInfo property)
        throws CallbackException
    {
        // A numeric shape switches to writing 1 and 0. The STRING shape switches to a string form
        // over the same handled type. Any other shape, or no format at all, keeps this serializer.
        FormatSpec.Value format = ᠾᠾ᠕(ctxt, property, ᠶᠣᠥ());
        if (format != null) {
            FormatSpec.Shape shape = format.getShape();
            if (shape.isNumeric()) {
                return new AsNumberSerializer(_forPrimitive);
            }
            if (shape == FormatSpec.Shape.STRING) {
                return new StringShapeSerializer(_handledType);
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
    public void ᠼᠼᠷ(Object value, JsonWriter2 writer, Payload ctxt)
        throws IOException
    {
        // Only Boolean.TRUE writes true. Null and any other value write false.
        writer.writeBoolean(Boolean.TRUE.equals(value));
    }

    @Override
    public final void ᠽᠧ᠔(Object value, JsonWriter2 writer, Payload serializers,
            TypeInfoSerializer typeSer) throws IOException
    {
        // The typed variant writes the same plain boolean and does not use typeSer.
        writer.writeBoolean(Boolean.TRUE.equals(value));
    }

    /**
     * Variant that writes boolean values as the numbers 1 and 0.
     */
    public final static class AsNumberSerializer
        extends w6e<Object>
        implements cj0
    {
        private static final long serialVersionUID = 1L;

        protected final boolean _forPrimitive;

        public AsNumberSerializer(boolean forPrimitive) {
            super(forPrimitive ? boolean.class : Boolean.class, false);
            _forPrimitive = forPrimitive;
        }

        @Override
        public void ᠪ᠔ᠶ(SchemaVisitor visitor, Event typeHint)
                throws CallbackException
        {
            // Reports an integer number format, matching the numbers written below.
            ᠻ᠖ᠼ(visitor, typeHint, g26.u1833u1811u1826.INT);
        }

        @Override
        public y26<?> ᠰᠷ᠘(Payload ctxt,
                PropertyInfo property)
            throws CallbackException
        {
            // The lookup always uses Boolean.class, whichever type _forPrimitive selects.
            FormatSpec.Value format = ᠾᠾ᠕(ctxt, property, Boolean.class);
            if (format != null) {
                FormatSpec.Shape shape = format.getShape();
                // STRING also lands here, so this path returns the plain boolean form, not a
                // string form.
                if (!shape.isNumeric()) { // only need to replace if it wouldn't be numeric
                    return new BooleanSerializer(_forPrimitive);
                }
            }
            return this;
        }

        @Override
        public void ᠼᠼᠷ(Object value, JsonWriter2 writer, Payload ctxt)
            throws IOException
        {
            // Only Boolean.FALSE writes 0, and any other value, null included, writes 1. For
            // example, TRUE gives 1, FALSE gives 0 and null gives 1.
            writer.writeNumber(!Boolean.FALSE.equals(value) ? 1 : 0);
        }

        @Override
        public final void ᠽᠧ᠔(Object value, JsonWriter2 writer, Payload serializers,
                TypeInfoSerializer typeSer) throws IOException
        {
            writer.writeBoolean(Boolean.TRUE.equals(value));
        }
    }
}
