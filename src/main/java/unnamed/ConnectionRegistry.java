package unnamed;

public interface ConnectionRegistry {
}
