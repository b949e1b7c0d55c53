package unnamed;

public interface LargeInteger {
}
