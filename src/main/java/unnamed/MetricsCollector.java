package unnamed;

public interface MetricsCollector {
}
