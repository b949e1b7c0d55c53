package unnamed;

public class TypeMatcherBase {
    public boolean matches(Class<?> type, Object info) {
        return type.isInstance(info);
    }
}
