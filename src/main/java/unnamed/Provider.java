package unnamed;

public interface Provider {
}
