package unnamed;

public interface TaggedValue {
    Object getObject();
}
