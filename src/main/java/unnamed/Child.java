package unnamed;

public interface Child {
}
