package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Asn1EncodableVector {
    public final List<Asn1Encodable> elements;

    public Asn1EncodableVector(int initialCapacity) {
        this.elements = new ArrayList<>(initialCapacity);
    }

    public void add(Asn1Encodable element) {
        elements.add(element);
    }
}
