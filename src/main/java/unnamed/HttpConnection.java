package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import org.apache.http.params.HttpParams;

public interface HttpConnection {
    SessionBuffer getSessionBuffer();

    void connectTo(SessionBuffer head, TargetHost target, InetAddress localAddr, Options options, HttpParams params) throws IOException;

    void receiveResponse(SessionBuffer buffer, TargetHost target, Options options, HttpParams params) throws IOException;
}
