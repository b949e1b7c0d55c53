package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * A {@link ModelLoader} of the cached files.
 *
 * @param <Model> the model type
 * @param <Data> the data type
 */
public interface ModelLoader2<Model, Data> extends ModelLoader<Model, Data> {
}
