/*
 * Declares a deprecated buffer API whose constructor and every method only throw a
 * RuntimeException.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

@Deprecated
public class StubBuffer
{
    @Deprecated
    public StubBuffer() {
        // Since construction always throws, even from a subclass, no instance exists on which the
        // methods below could run.
        throw new RuntimeException("Stub!");
    }
    
    @Deprecated
    public void offer(final Sample audioSample, final long time, final TimeUnit unit) {
        throw new RuntimeException("Stub!");
    }
    
    @Deprecated
    public boolean contains(final Sample audioSample) {
        throw new RuntimeException("Stub!");
    }
    
    @Deprecated
    public void setTimeout(final long timeMS) {
        throw new RuntimeException("Stub!");
    }
    
    @Deprecated
    public void clear() {
        throw new RuntimeException("Stub!");
    }
    
    @Deprecated
    public void close() {
        throw new RuntimeException("Stub!");
    }
}
