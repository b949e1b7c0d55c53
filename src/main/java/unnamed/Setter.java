package unnamed;

public interface Setter {
}
