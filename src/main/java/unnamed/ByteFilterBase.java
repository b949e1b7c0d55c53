package unnamed;

public interface ByteFilterBase {
    Object wrapKey(Object keyInfo) throws KeyWrapException;
}
