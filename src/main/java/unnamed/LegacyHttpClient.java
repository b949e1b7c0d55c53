/*
 * Deprecated subclass of HttpClientBase that takes HttpParams and offers three setters. The
 * constructor and every setter throw a RuntimeException, so no call into this type ever returns
 * normally.
 */
package unnamed;

import org.apache.http.params.HttpParams;

@Deprecated
public class LegacyHttpClient extends HttpClientBase {
    @Deprecated
    public LegacyHttpClient(HttpParams httpParams) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void setHandler(ConnectionHandler handler) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void setTimeoutMillis(long timeout) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void setMaxRedirects(int redirects) {
        throw new RuntimeException("Stub!");
    }
}
