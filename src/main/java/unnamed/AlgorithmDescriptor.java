package unnamed;

public abstract class AlgorithmDescriptor extends EncodableObject {
    public static AlgorithmDescriptor fromObject(Object obj) {
        if (obj == null || obj instanceof AlgorithmDescriptor) {
            return (AlgorithmDescriptor) obj;
        }
        throw new IllegalArgumentException("illegal object in fromObject: " + obj.getClass().getName());
    }
}
