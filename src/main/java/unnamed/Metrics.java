package unnamed;

public interface Metrics {
}
