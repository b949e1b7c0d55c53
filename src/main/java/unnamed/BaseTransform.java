package unnamed;

public interface BaseTransform {
    Object unwrapKey(Object wrappedKey) throws KeyUnwrapException;
}
