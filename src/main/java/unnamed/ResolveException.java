package unnamed;

public class ResolveException extends Exception {
}
