package unnamed;

public interface Getter {
}
