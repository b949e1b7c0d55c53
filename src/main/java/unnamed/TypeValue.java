package unnamed;

/**
 * A constant of a declaration, with the type it has in a module.
 */
public abstract class TypeValue<T> {
    private final T value;

    public TypeValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public abstract ResolvedType getType(ResolvedModule module);
}
