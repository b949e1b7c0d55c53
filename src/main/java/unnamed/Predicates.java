package unnamed;

/**
 * The combinations of {@link Predicate}s: negation, conjunction and disjunction.
 */
public final class Predicates {

    private Predicates() {
    }

    public static <T> Predicate<T> negate(Predicate<T> predicate) {
        return new Combined<T>() {
            @Override
            public boolean test(T t) {
                return !predicate.test(t);
            }
        };
    }

    public static <T> Predicate<T> and(Predicate<T> predicate, Predicate<? super T> other) {
        return new Combined<T>() {
            @Override
            public boolean test(T t) {
                return predicate.test(t) && other.test(t);
            }
        };
    }

    public static <T> Predicate<T> or(Predicate<T> predicate, Predicate<? super T> other) {
        return new Combined<T>() {
            @Override
            public boolean test(T t) {
                return predicate.test(t) || other.test(t);
            }
        };
    }

    abstract static class Combined<T> implements Predicate<T> {

        @Override
        public Predicate<T> and(Predicate<? super T> other) {
            return Predicates.and(this, other);
        }

        @Override
        public Predicate<T> negate() {
            return Predicates.negate(this);
        }

        @Override
        public Predicate<T> or(Predicate<? super T> other) {
            return Predicates.or(this, other);
        }
    }
}
