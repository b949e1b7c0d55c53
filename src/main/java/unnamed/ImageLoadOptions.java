package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options, with the setter names the screens use. */
public abstract class ImageLoadOptions<T extends ImageLoadOptions<T>> extends BaseRequestOptions<T> {
    public T setPlaceholder(int resourceId) {
        return placeholder(resourceId);
    }

    public T setError(int resourceId) {
        return error(resourceId);
    }

    public T setErrorImage(int resourceId) {
        return error(resourceId);
    }
}
