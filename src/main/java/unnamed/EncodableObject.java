package unnamed;

public abstract class EncodableObject {
    public abstract EncodedPrimitive toPrimitive();
}
