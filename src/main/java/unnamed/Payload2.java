package unnamed;

public interface Payload2 {
}
