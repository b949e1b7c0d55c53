package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Factory of {@link Disposable}s.
 */
public final class Disposables {

    private Disposables() {
    }

    /**
     * Returns a new, non-disposed Disposable that holds nothing.
     */
    public static Disposable empty() {
        return Disposable.empty();
    }
}
