package unnamed;

public interface ComparisonSpec {
}
