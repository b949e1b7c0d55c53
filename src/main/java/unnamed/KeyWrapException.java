package unnamed;

public class KeyWrapException extends Exception {
}
