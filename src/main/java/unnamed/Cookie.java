package unnamed;

public interface Cookie {
}
