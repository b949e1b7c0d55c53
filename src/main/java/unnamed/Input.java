package unnamed;

public interface Input {
}
