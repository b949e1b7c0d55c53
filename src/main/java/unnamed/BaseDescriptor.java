package unnamed;

public interface BaseDescriptor {
}
