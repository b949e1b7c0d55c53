package unnamed;

@Deprecated
public class DeprecatedTypeMatcher extends TypeMatcherBase {

    // Delegates to the base class check.
    public final boolean matchesType(Class<?> type, TypeInfo info) {
        // Calling super skips any subclass override of matches.
        return super.matches(type, info);
    }
}
