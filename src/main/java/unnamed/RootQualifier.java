package unnamed;

public @interface RootQualifier {
}
