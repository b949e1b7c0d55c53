package unnamed;

public interface ClassId {
}
