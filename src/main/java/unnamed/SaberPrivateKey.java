/*
 * SABER private key for the Java security API, holding parsed key parameters and the encoding
 * options they were read with. Encoding goes through KeyEncoder to a PKCS#8 form, and Java
 * serialization stores only those encoded bytes, parsing them again on read because both fields
 * are transient. Equality and hashing both work on the parameters' own encoding.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;

public class SaberPrivateKey implements PrivateKey, KeyIdentifiable {
    private static final long serialVersionUID = 1;
    public transient EncodingOptions encodingOptions;
    public transient KeyParameters keyParams;

    public SaberPrivateKey(EncodedPrivateKeyInfo privateKeyInfo) throws IOException {
        parseKey(privateKeyInfo);
    }

    public final void parseKey(EncodedPrivateKeyInfo privateKeyInfo) throws IOException {
        this.encodingOptions = privateKeyInfo.getOptions();
        this.keyParams = (KeyParameters) KeyParser.parsePrivateKey(privateKeyInfo);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // defaultReadObject runs first to consume the default fields, then the byte array written
        // by writeObject is decoded and parsed back into both fields.
        parseKey(EncodedPrivateKeyInfo.parseFrom((byte[]) objectInputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // The order matches readObject: default fields first, then one encoded byte array.
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SaberPrivateKey) {
            // ConstantTimeUtils compares the two parameter encodings; any object of another type
            // is unequal.
            return ConstantTimeUtils.areEqual(this.keyParams.getEncoded(), ((SaberPrivateKey) obj).keyParams.getEncoded());
        }
        return false;
    }

    @Override // unnamed.KeyIdentifiable
    public AlgorithmIdentifiers getAlgorithmIdentifier() {
        return AlgorithmIdentifiers.of(this.keyParams.getParameters().getId());
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "SABER";
    }

    @Override // java.security.Key
    public byte[] getEncoded() {
        try {
            return KeyEncoder.encode(this.keyParams, this.encodingOptions).getEncoded();
        } catch (IOException unused) {
            // An encoding failure gives null instead of an exception, so callers must handle a
            // null array.
            return null;
        }
    }

    @Override // java.security.Key
    public String getFormat() {
        return "PKCS#8";
    }

    public KeyParameters getKeyParams() {
        return this.keyParams;
    }

    @Override
    public int hashCode() {
        return ConstantTimeUtils.arrayHashCode(this.keyParams.getEncoded());
    }

    /**
     * This constructor sets only keyParams; encodingOptions stays null.
     */
    public SaberPrivateKey(KeyParameters keyParameters) {
        this.keyParams = keyParameters;
    }
}
