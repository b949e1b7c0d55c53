package unnamed;

public class NetStreamException extends Exception {
}
