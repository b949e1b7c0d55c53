package unnamed;

import java.io.IOException;

@Deprecated
public class MetricsWriter implements EventOutput {
    /**
     * @param out              The output
     * @param metricsCollector The collector to use
     */
    @Deprecated
    public MetricsWriter(EventOutput out, MetricsCollector metricsCollector) { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public void flush() throws IOException { throw new RuntimeException("Stub!"); }

    /**
     * @return The metrics collected
     */
    @Override
    @Deprecated
    public Metrics getMetrics() { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public void write(byte[] chars, int start, int length) throws IOException { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public void writeLine(String content) throws IOException { throw new RuntimeException("Stub!"); }

    /**
     * Write an event.
     *
     * @param event The event
     * @throws IOException If an I/O error occurs
     */
    @Override
    @Deprecated
    public void writeEvent(Event event) throws IOException { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public void write(int b) throws IOException { throw new RuntimeException("Stub!"); }

    @Override
    @Deprecated
    public void write(byte[] b) throws IOException { throw new RuntimeException("Stub!"); }
}
