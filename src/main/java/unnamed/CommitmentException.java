package unnamed;

public class CommitmentException extends RuntimeException {
    public CommitmentException(String message) {
        super(message);
    }
}
