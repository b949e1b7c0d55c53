package unnamed;

public interface SerializerContext {
    void writeNull();

    void write(String text);

    void writeValue(Object value);
}
