package unnamed;

import java.util.List;

public class EncodedSequence {
    public final List<?> elements;

    public EncodedSequence(List<?> elements) {
        this.elements = elements;
    }

    public static EncodedSequence fromObject(Object obj) {
        if (obj == null || obj instanceof EncodedSequence) {
            return (EncodedSequence) obj;
        }
        if (obj instanceof Asn1Sequence) {
            return new EncodedSequence(((Asn1Sequence) obj).elements);
        }
        throw new IllegalArgumentException("illegal object in fromObject: " + obj.getClass().getName());
    }

    public static EncodedSequence fromTagged(TaggedValue obj, boolean isExplicit) {
        return fromObject(obj.getObject());
    }

    public int size() {
        return elements.size();
    }

    public Object getObjectAt(int index) {
        return elements.get(index);
    }
}
