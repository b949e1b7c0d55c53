package unnamed;

public class DefaultContentReader implements ContentReader {
}
