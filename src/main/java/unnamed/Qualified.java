package unnamed;

public @interface Qualified {
    Class<?> qualifier();
}
