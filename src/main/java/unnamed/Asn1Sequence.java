package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public abstract class Asn1Sequence extends Asn1Primitive {
    public final List<?> elements;

    public Asn1Sequence(List<?> elements) {
        this.elements = elements;
    }

    public static Asn1Sequence getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof Asn1Encodable) {
            Asn1Primitive primitive = ((Asn1Encodable) obj).toAsn1Primitive();
            if (primitive instanceof Asn1Sequence) {
                return (Asn1Sequence) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public Enumeration<?> getObjects() {
        return Collections.enumeration(elements);
    }

    public Asn1Encodable getObjectAt(int index) {
        return (Asn1Encodable) elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    public byte[] getContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        for (Object element : elements) {
            EncodedPrimitive primitive = element instanceof Asn1Encodable
                    ? ((Asn1Encodable) element).toAsn1Primitive() : ((EncodableObject) element).toPrimitive();
            bOut.write(primitive.getEncoded());
        }
        return bOut.toByteArray();
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return Asn1OutputStream.getLengthOfEncoding(withTag, getContents().length);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 0x30, getContents());
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof Asn1Sequence && elements.equals(((Asn1Sequence) other).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
