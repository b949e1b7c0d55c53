package unnamed;

public interface PrimarySource {
}
