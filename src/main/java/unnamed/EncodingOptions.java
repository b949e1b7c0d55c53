package unnamed;

public interface EncodingOptions {
}
