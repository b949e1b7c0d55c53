package unnamed;

public interface SessionBuffer {
}
