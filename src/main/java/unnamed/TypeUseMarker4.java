package unnamed;

public @interface TypeUseMarker4 {
}
