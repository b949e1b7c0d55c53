package unnamed;

import java.io.IOException;

public interface EventOutput {
    void flush() throws IOException;

    Metrics getMetrics();

    void write(byte[] chars, int start, int length) throws IOException;

    void writeLine(String content) throws IOException;

    void writeEvent(Event event) throws IOException;

    void write(int b) throws IOException;

    void write(byte[] b) throws IOException;
}
