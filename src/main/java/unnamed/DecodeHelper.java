package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

/**
 * What one load needs to find and decode its data: keys, sizes, options, caches and loaders.
 *
 * @param <Transcode> the type the load ends with
 */
public interface DecodeHelper<Transcode> {

    List<Key2> getCacheKeys();

    List<Class<?>> getRegisteredResourceClasses();

    Class<?> getModelClass();

    Class<Transcode> getTranscodeClass();

    Transformation<?> getTransformation(Class<?> resourceClass);

    ArrayPool getArrayPool();

    Key2 getSignature();

    int getWidth();

    int getHeight();

    Options getOptions();

    DiskCache getDiskCache();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    boolean hasLoadPath(Class<?> dataClass);

    Priority getPriority();
}
