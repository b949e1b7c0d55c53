package unnamed;

@RestrictedApi(RestrictedApi.Scope.LIBRARY_GROUP)
public final class SettableFuture<V> extends SettableFutureBase<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public boolean set(@MaybeNull V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(NotifyingFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
