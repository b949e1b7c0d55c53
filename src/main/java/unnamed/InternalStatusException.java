package unnamed;

public class InternalStatusException extends Exception {
    public InternalStatusException(String message) {
        super(message);
    }
}
