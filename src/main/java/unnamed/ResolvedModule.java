package unnamed;

public interface ResolvedModule {
    BuiltInTypes getBuiltIns();

    interface BuiltInTypes {
        ResolvedType getBooleanType();
    }
}
