package unnamed;

public class ProtocolException extends Exception {
}
