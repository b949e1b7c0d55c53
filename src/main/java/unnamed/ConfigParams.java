package unnamed;

public interface ConfigParams {
}
