package unnamed;

public class Asn1RuntimeException extends IllegalStateException {
    public Asn1RuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
