package unnamed;

public interface Output {
}
