/*
 * Deprecated HttpConnection whose constructor and every method throw a RuntimeException, so only
 * the signatures are usable: code compiles against it but fails at run time when it first
 * constructs or calls it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public class DeprecatedSocketConnection implements HttpConnection {
    @Deprecated
    public ConnectionRegistry wrapper;

    @Deprecated
    public DeprecatedSocketConnection(ConnectionRegistry wrapper2) {
        // Throws before any assignment, so no instance ever exists, the wrapper field is never
        // set, and the instance methods cannot be reached.
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    public SessionBuffer getSessionBuffer() {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void bindSocket(Socket socket, Options options, HttpParams params) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    public void connectTo(SessionBuffer head, TargetHost sink, InetAddress localAddr, Options localPort, HttpParams params) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    public void receiveResponse(SessionBuffer sink, TargetHost sessionbuffer, Options httpexchange, HttpParams localPort) throws IOException {
        throw new RuntimeException("Stub!");
    }
}
