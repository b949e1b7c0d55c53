package unnamed;

public abstract class OptionalComponent extends EncodableObject {
    public static OptionalComponent fromObject(Object obj) {
        if (obj == null || obj instanceof OptionalComponent) {
            return (OptionalComponent) obj;
        }
        throw new IllegalArgumentException("illegal object in fromObject: " + obj.getClass().getName());
    }
}
