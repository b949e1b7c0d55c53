package unnamed;

public interface ConnectionHandler {
}
