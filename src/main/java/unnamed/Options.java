package unnamed;

public interface Options {
    void setProperty(String name, Object value);

    Object getProperty(String name);

    Object getString(String name);
}
