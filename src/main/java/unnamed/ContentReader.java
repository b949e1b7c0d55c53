package unnamed;

public interface ContentReader {
}
