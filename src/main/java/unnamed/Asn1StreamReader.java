package unnamed;

import java.io.IOException;

public interface Asn1StreamReader {
    Asn1Primitive loadTagged(int tagClass, int tagNumber, boolean constructed) throws IOException;

    Asn1Element readElement() throws IOException;

    Asn1Element parseExplicit(int maxLength) throws IOException;

    Asn1Element parseConstructed(int maxLength) throws IOException;

    Asn1Element parsePrimitive(int maxLength) throws IOException;

    Asn1TaggedParser readTaggedParser() throws IOException;

    byte[] readPrimitiveBytes() throws IOException;
}
