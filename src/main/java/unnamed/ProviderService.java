package unnamed;

public interface ProviderService {
    Tokenizer getTokenizer();

    String getVersion();

    void initialize();

    ContentWriter getWriter();

    ContentReader getReader();
}
