/*
 * Serializes a java.sql.Clob by reading its whole character stream into one String and writing
 * that as text, or writes null for a null object. A failure while reading becomes a
 * SerializationException, and an SQLException becomes an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobSerializer implements TypeInfo {
    public static final ClobSerializer INSTANCE = new ClobSerializer();

    @Override
    public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        try {
            if (object == null) {
                serializer.writeNull();
                return;
            }
            // Only null is handled before this cast, so a value that is not a Clob throws
            // ClassCastException.
            Reader reader = ((Clob) object).getCharacterStream();
            StringBuilder builder = new StringBuilder();
            try {
                char[] chars = new char[2048];
                while (true) {
                    // Reads up to 2048 chars per step until -1. The finally block closes the
                    // reader even when a read fails.
                    int count = reader.read(chars, 0, 2048);
                    if (count < 0) {
                        break;
                    }
                    builder.append(chars, 0, count);
                }
            } catch (Exception e) {
                throw new SerializationException("read string from reader error", e);
            } finally {
                reader.close();
            }
            String text = builder.toString();
            serializer.write(text);
        } catch (SQLException e) {
            throw new IOException("write clob error", e);
        }
    }
}
