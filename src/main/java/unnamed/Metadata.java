package unnamed;

public interface Metadata {
}
