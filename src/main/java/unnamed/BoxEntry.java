package unnamed;

/**
 * The value and type read from a "saut" box.
 */
public final class BoxEntry implements MetadataList.Entry {
    public final int value;
    public final int type;

    public BoxEntry(int value, int type) {
        this.value = value;
        this.type = type;
    }
}
