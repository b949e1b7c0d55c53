package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Loads the data of a model through a concrete {@link ModelLoader}.
 *
 * @param <T> the data type
 */
public class BaseStreamLoader<T> {
    public final ModelLoader<ModelKey, T> concreteLoader;

    public BaseStreamLoader(ModelLoader<ModelKey, T> concreteLoader) {
        this.concreteLoader = concreteLoader;
    }

    /**
     * Creates loaders of this kind.
     */
    public static class Factory {
    }
}
