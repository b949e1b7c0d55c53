package unnamed;

public @interface MethodQualifier {
}
