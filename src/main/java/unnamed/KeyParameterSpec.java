package unnamed;

public interface KeyParameterSpec {
}
