/*
 * Thin EncodedBase subtype that only forwards its string and byte-array constructors to the base.
 */
package unnamed;

public class EncodedName extends EncodedBase {
    public EncodedName(String str) {
        super(str);
    }

    public EncodedName(byte[] bArr, boolean z) {
        super(bArr, z);
    }
}
