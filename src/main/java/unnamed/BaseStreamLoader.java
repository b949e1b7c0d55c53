package unnamed;

/**
 * Loads the data of a model through a concrete {@link ModelSourceLoader}.
 *
 * @param <T> the data type
 */
public class BaseStreamLoader<T> {
    public final ModelSourceLoader<ModelKey, T> concreteLoader;

    public BaseStreamLoader(ModelSourceLoader<ModelKey, T> concreteLoader) {
        this.concreteLoader = concreteLoader;
    }

    /**
     * Creates loaders of this kind.
     */
    public static class Factory {
    }
}
