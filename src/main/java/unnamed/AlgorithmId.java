package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class AlgorithmId extends Asn1Primitive {
    public final String id;

    public AlgorithmId(String id) {
        this.id = id;
    }

    public static AlgorithmId getInstance(Object obj) {
        if (obj == null || obj instanceof AlgorithmId) {
            return (AlgorithmId) obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public String getId() {
        return id;
    }

    public boolean matches(AlgorithmId other) {
        return other != null && id.equals(other.id);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return new ASN1ObjectIdentifier(id).getEncoded().length - (withTag ? 0 : 1);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        byte[] encoded = new ASN1ObjectIdentifier(id).getEncoded();
        out.out.write(encoded, withTag ? 0 : 1, encoded.length - (withTag ? 0 : 1));
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof AlgorithmId && matches((AlgorithmId) other);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
