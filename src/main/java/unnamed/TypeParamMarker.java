package unnamed;

public @interface TypeParamMarker {
}
