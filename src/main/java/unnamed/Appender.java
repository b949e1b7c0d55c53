package unnamed;

public interface Appender {
}
