package unnamed;

public interface KeyMaterial {
}
