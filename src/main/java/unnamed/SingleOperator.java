package unnamed;

/**
 * Base of the operators that signal one value or an error to an {@link Observer2}.
 *
 * @param <T> the value type
 */
public abstract class SingleOperator<T> {

    public abstract void subscribeActual(Observer2<? super T> observer);
}
