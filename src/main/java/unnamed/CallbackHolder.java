package unnamed;

public final class CallbackHolder {
    private CallbackHolder() {
    }

    public interface Listener {
    }
}
