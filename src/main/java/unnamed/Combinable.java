package unnamed;

public interface Combinable {
    Combinable combine(Combinable other);
}
