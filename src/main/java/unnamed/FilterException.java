package unnamed;

public class FilterException extends Exception {
}
