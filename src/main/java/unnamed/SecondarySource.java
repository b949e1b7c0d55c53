package unnamed;

public interface SecondarySource {
}
