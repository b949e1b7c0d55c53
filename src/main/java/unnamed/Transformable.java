package unnamed;

public interface Transformable {
}
