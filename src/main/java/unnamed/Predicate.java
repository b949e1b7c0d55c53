package unnamed;

import android.annotation.SuppressLint;

/** Condition that returns true or false for a given input */

@SuppressLint("UnknownNullness")
public interface Predicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     * @param t the input argument from Type T
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
     */
    boolean test(T t);

    /**
     * Returns a predicate combining this predicate and another with a logical AND.
     * @param other a predicate that will be logically-ANDed with this predicate
     * @return the combined predicate
     */
    @SuppressLint("MissingNullability")
    Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> other);

    /**
     * Returns a predicate that represents the logical negation of this predicate.
     * @return a predicate that represents the logical negation of this predicate
     */
    @SuppressLint("MissingNullability")
    Predicate<T> negate();

    /**
     * Returns a predicate combining this predicate and another with a logical OR.
     * @param other a predicate that will be logically-ORed with this predicate
     * @return the combined predicate
     */
    @SuppressLint("MissingNullability")
    Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> other);
}
