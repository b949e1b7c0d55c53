/*
 * Deprecated filter contract mapping a byte array to another, throwing FilterException on failure.
 */
package unnamed;

@Deprecated
public interface DeprecatedByteFilter extends ByteFilterBase {
    @Deprecated
    byte[] transform2(byte[] bArr) throws FilterException;
}
