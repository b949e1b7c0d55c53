package unnamed;

public interface ContentWriter {
}
