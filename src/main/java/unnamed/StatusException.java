package unnamed;

public class StatusException extends InternalStatusException {
    public StatusException(String message) {
        super(message);
    }
}
