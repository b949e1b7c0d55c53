package unnamed;

public interface LiteMessage {
}
