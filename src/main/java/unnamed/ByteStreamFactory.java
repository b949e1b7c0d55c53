/*
 * Contract for turning a supplied byte array into an InputStream.
 */
package unnamed;

import java.io.InputStream;

@InterfaceAnnotation
public interface ByteStreamFactory {
    InputStream newInputStream(final byte[] data);
}
