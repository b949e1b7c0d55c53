package unnamed;

public final class Combiners {
    private Combiners() {
    }

    public static Combinable combine(Combinable first, Combinable second) {
        return first.combine(second);
    }
}
