package unnamed;

import android.graphics.Bitmap;

/**
 * The size and config of one bitmap to pre-fill. Equal requests describe the same bitmap.
 */
public final class FillRequest {

    private final int width;
    private final int height;
    private final Bitmap.Config config;

    public FillRequest(int width, int height, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FillRequest) {
            FillRequest other = (FillRequest) o;
            return width == other.width && height == other.height && config == other.config;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * width + height) + config.hashCode();
    }
}
