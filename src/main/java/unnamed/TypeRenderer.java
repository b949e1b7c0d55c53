/*
 * Deprecated renderer for annotations and types that implements RenderConfig. The constructor and
 * every method throw a RuntimeException when called, so only the static constants can be used
 * without an exception; the static render methods, the Appender-based append methods and the count
 * methods all behave alike.
 */
package unnamed;

@Deprecated
public class TypeRenderer implements RenderConfig {

    /**
     * EMPTY is a null reference, not an instance.
     */
    @Deprecated
    public static final TypeRenderer EMPTY = null;
    /**
     * Holds the double quote and the backslash.
     */
    @Deprecated
    public static final String ESCAPE_CHARS = "\"\\";
    @Deprecated
    public static final String EMPTY_STRING = "";

    @Deprecated
    public TypeRenderer() {
        // Because this throws, no instance of this class or of a subclass can be constructed, so
        // the instance methods below cannot be reached through a new object.
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public static final String renderAnnotation(Annotation annotation, boolean z, RenderConfig renderConfig) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public static final String renderAnnotations(Annotation[] annotationArr, boolean z, RenderConfig renderConfig) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public static final String renderType(Type type, boolean z, RenderConfig renderConfig) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public static final String renderTypes(Type[] typeArr, boolean z, RenderConfig renderConfig) {
        throw new RuntimeException("Stub!");
    }

    @Override // unnamed.RenderConfig
    @Deprecated
    public Appender appendAnnotation(Appender appendable, Annotation annotation, boolean z) {
        throw new RuntimeException("Stub!");
    }

    @Override // unnamed.RenderConfig
    @Deprecated
    public Appender appendAnnotations(Appender appendable, Annotation[] annotationArr, boolean z) {
        throw new RuntimeException("Stub!");
    }

    @Override // unnamed.RenderConfig
    @Deprecated
    public Appender appendType(Appender appendable, Type type, boolean z) {
        throw new RuntimeException("Stub!");
    }

    @Override // unnamed.RenderConfig
    @Deprecated
    public Appender appendTypes(Appender appendable, Type[] typeArr, boolean z) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public int countAnnotation(Annotation annotation) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public int countAnnotations(Annotation[] annotationArr) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public int countType(Type type) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public int countTypes(Type[] typeArr) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public boolean isSeparator(char c) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public boolean isSpecialChar(char c) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void appendEscaped(Appender appendable, String str, boolean z) {
        throw new RuntimeException("Stub!");
    }
}
