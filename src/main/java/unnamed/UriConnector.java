/*
 * Declares deprecated URI operations connect, isAllowed and isSecure; the constructor and every
 * method throw a RuntimeException, so no call completes normally.
 */
package unnamed;

import java.net.URI;

@Deprecated
public class UriConnector {
    @Deprecated
    public UriConnector() {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void connect(URI uri) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public boolean isAllowed(URI uri) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public boolean isSecure(URI uri) {
        throw new RuntimeException("Stub!");
    }
}
