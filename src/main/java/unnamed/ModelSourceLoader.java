package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * A {@link ModelLoader} that turns a model into the data it is loaded from.
 *
 * @param <Model> the model type
 * @param <Data> the data type
 */
public interface ModelSourceLoader<Model, Data> extends ModelLoader<Model, Data> {
}
