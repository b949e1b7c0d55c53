/*
 * Stores an encoded key's bytes together with a key template, passing the bytes through
 * ConstantTimeUtils.copyOf when stored and again on every read.
 */
package unnamed;

public class EncodedKey2 extends KeyBase {
    public final byte[] encodedKey;

    public EncodedKey2(KeyData keyTemplate, byte[] bArr) {
        super(false, keyTemplate);
        this.encodedKey = ConstantTimeUtils.copyOf(bArr);
    }

    public byte[] getEncoded() {
        return copyEncoded();
    }

    public byte[] copyEncoded() {
        return ConstantTimeUtils.copyOf(this.encodedKey);
    }
}
