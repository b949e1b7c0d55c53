package unnamed;

public interface DualTaskListener {
    void dispatch(@NonNull2 Runnable runnable, @Nullable3 Runnable runnable2);
}
