package unnamed;

public class KeyUnwrapException extends Exception {
}
