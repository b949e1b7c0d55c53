package unnamed;

public interface State {
}
