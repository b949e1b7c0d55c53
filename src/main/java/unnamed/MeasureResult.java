package unnamed;

public interface MeasureResult {
}
