package unnamed;

/**
 * Payload that also carries a version number and a header.
 */
public interface Versioned extends Payload
{
    int getVersion();

    ByteString2 getHeader();
}
