/*
 * Deprecated contract turning a byte array into another, failing with TransformException.
 */
package unnamed;

@Deprecated
public interface DeprecatedByteTransform extends BaseTransform {
    @Deprecated
    public byte[] transform(byte[] data) throws TransformException;
}
