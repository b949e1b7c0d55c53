package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Primitive implements Asn1Element, EncodedPrimitive {
    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag) throws IOException;

    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;

    public abstract boolean asn1Equals(Asn1Primitive other);

    public String getString() {
        return toString();
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return this;
    }

    @Override
    public Asn1Primitive getObject() {
        return this;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        encode(new Asn1OutputStream(bOut), true);
        return bOut.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Asn1Encodable && asn1Equals(((Asn1Encodable) o).toAsn1Primitive()));
    }
}
