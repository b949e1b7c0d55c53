package unnamed;

public @interface InterfaceAnnotation {
}
