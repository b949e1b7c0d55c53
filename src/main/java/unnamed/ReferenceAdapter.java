/*
 * Converts AtomicReference, WeakReference and SoftReference values to and from the object they
 * hold. deserialize parses the single type argument and wraps the result in the raw reference
 * type. write unwraps the reference and writes only its referent. One shared instance is exposed
 * as INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

public class ReferenceAdapter implements TypeInfo, ObjectDecoder {

    public static final ReferenceAdapter INSTANCE = new ReferenceAdapter();

    @Override
    public <T> T deserialize(ValueParser reader, Type type, Object fieldName) {
        // The target type must be parameterized, such as WeakReference<Foo>; a raw Class throws
        // ClassCastException here.
        ParameterizedType pType = (ParameterizedType)type;
        // The value is parsed before the raw type is checked, so an unsupported type throws only
        // after its input has been read.
        Object item = reader.parseObject(pType.getActualTypeArguments()[0]);
        Type rawType = pType.getRawType();
        if (rawType == AtomicReference.class) {
            return (T) new AtomicReference(item);
        } else if (rawType == WeakReference.class) {
            return (T) new WeakReference(item);
        } else if (rawType == SoftReference.class) {
            return (T) new SoftReference(item);
        } else {
            throw new UnsupportedOperationException(rawType.toString());
        } 
    }

    @Override
    public int getMatchToken() {
        return 12;
    }

    @Override
    public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Object item;
        if (object instanceof AtomicReference) {
            item = ((AtomicReference)object).get();
        } else {
            // Any object that is not an AtomicReference must be a Reference; a cleared weak or
            // soft reference yields null, which is written as the value.
            item = ((Reference)object).get();
        }

        serializer.writeValue(item);
    }

}
