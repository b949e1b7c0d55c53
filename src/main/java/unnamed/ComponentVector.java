package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentVector {
    public final List<EncodableObject> elements;

    public ComponentVector(int initialCapacity) {
        this.elements = new ArrayList<>(initialCapacity);
    }

    public void add(EncodableObject element) {
        elements.add(element);
    }
}
