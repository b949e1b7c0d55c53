package unnamed;

/** Options of one image load: placeholder and error images. */
public class ImageTarget extends ImageLoadOptions<ImageTarget> {
}
