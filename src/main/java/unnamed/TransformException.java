package unnamed;

public class TransformException extends Exception {
}
