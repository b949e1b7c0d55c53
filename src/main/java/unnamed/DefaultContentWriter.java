package unnamed;

public class DefaultContentWriter implements ContentWriter {
}
