package unnamed;

import org.apache.http.params.HttpParams;

public class HttpClientBase {
    public HttpClientBase(HttpParams params) {
    }
}
