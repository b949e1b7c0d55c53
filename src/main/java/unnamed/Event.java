package unnamed;

public interface Event {
}
