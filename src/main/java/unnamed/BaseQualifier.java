package unnamed;

public @interface BaseQualifier {
}
