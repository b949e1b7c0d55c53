/*
 * Supplies a tokenizer, reader and writer, each created once per instance and returned unchanged;
 * initialize does nothing.
 */
package unnamed;

public class ServiceProvider implements ProviderService {

    /**
     * Static and non-final, so changing it alters getVersion for every instance.
     */
    public static String version = "2.0.99";

    public final Tokenizer tokenizer = new DefaultTokenizer();
    public final ContentReader reader = new DefaultContentReader();
    public final ContentWriter writer = new DefaultContentWriter();

    @Override
    public Tokenizer getTokenizer() {
        return this.tokenizer;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void initialize() {
    }

    @Override
    public ContentWriter getWriter() {
        return this.writer;
    }

    @Override
    public ContentReader getReader() {
        return this.reader;
    }
   
}
