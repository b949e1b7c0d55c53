package unnamed;

public @interface TopQualifier {
}
