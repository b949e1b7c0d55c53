/*
 * Looks for an already transformed resource in the disk cache and, on a hit, loads it through a
 * File model loader. startNext builds a LoadRequest for each pairing of source key and resource
 * class. On a cache hit it starts the first fetcher whose data class has a load path, with this
 * object as its callback. Results and failures go to the GeneratorCallback as RESOURCE_DISK_CACHE.
 * Indices persist, so each call resumes where the last stopped.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public class ResourceCacheGenerator implements DataGenerator, DataFetcher.DataCallback<Object>
{
    /**
     * Volatile because cancel reads it without other synchronisation.
     */
    public volatile ModelLoader.LoadData<?> currentLoadData;
    public File cacheFile;
    public final GeneratorCallback callback;
    public final DecodeHelper<?> helper;
    public Key2 sourceKey;
    public LoadRequest currentRequest;
    public int loadIndex;
    public int sourceIndex = 0;

    /**
     * Starts at -1 so that the first increment in startNext tries source 0 with resource class 0.
     */
    public int dataClassIndex = -1;
    public List<ModelLoader<File, ?>> modelLoaders;

    public ResourceCacheGenerator(DecodeHelper<?> helper, GeneratorCallback cb)
    {
        this.helper = helper;
        callback = cb;
    }

    private boolean hasNextModelLoader()
    {
        return loadIndex < modelLoaders.size();
    }

    @Override
    public void cancel()
    {
        ModelLoader.LoadData<?> data = currentLoadData;
        if (data != null)
        {
            data.fetcher.cancel();
        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e)
    {
        callback
            .onDataFetcherFailed(currentRequest, e, currentLoadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void onDataReady(Object data)
    {
        callback.onDataFetcherReady(sourceKey, data, currentLoadData.fetcher, DataSource.RESOURCE_DISK_CACHE,
            currentRequest);
    }

    @Override
    public boolean startNext()
    {
        Trace.beginSection("ResourceCacheGenerator.startNext");
        try
        {
            List<Key2> sourceIds = helper.getCacheKeys();
            if (sourceIds.isEmpty())
            {
                return false;
            }
            List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
            if (resourceClasses.isEmpty())
            {
                if (File.class.equals(helper.getTranscodeClass()))
                {
                    return false;
                }
                throw new IllegalStateException("Failed to find any load path from " + helper.getModelClass()
                    + " to " + helper.getTranscodeClass());
            }
            // Steps through (source, class) pairs until a cache hit supplies untried loaders. With
            // 2 sources and 3 classes the order is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2); after
            // that sourceIndex reaches 2 and the method returns false.
            while (!(modelLoaders != null && hasNextModelLoader()))
            {
                dataClassIndex += 1;
                if (dataClassIndex >= resourceClasses.size())
                {
                    sourceIndex += 1;
                    if (sourceIndex >= sourceIds.size())
                    {
                        return false;
                    }
                    dataClassIndex = 0;
                }
                Key2 sourceId = sourceIds.get(sourceIndex);
                Class<?> resourceClass = resourceClasses.get(dataClassIndex);
                Transformation<?> transformation = helper.getTransformation(resourceClass);
                currentRequest = new LoadRequest(helper.getArrayPool(), sourceId, helper.getSignature(),
                    helper.getWidth(), helper.getHeight(), transformation, resourceClass, helper.getOptions());
                cacheFile = helper.getDiskCache().get(currentRequest);
                if (cacheFile != null)
                {
                    sourceKey = sourceId;
                    modelLoaders = helper.getModelLoaders(cacheFile);
                    loadIndex = 0;
                }
            }
            currentLoadData = null;
            boolean started = false;
            while (!started && hasNextModelLoader())
            {
                // loadIndex advances before the check, so a rejected loader is never retried and
                // the next call continues with the following one.
                ModelLoader<File, ?> modelLoader = modelLoaders.get(loadIndex++);
                currentLoadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(),
                    helper.getOptions());
                if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass()))
                {
                    started = true;
                    // onDataReady and onLoadFailed read currentLoadData.fetcher, so this field
                    // must still refer to this load when the fetcher reports back.
                    currentLoadData.fetcher.loadData(helper.getPriority(), this);
                }
            }
            return started;
        }
        finally
        {
            // Ends the trace section on every exit, including the early returns and the
            // IllegalStateException.
            Trace.endSection();
        }
    }
}
