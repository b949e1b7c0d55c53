package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the body of a GET request as text. It blocks, so callers run it off the main thread.
 */
public class HttpFetcher {
    private final OkHttpClient client = new OkHttpClient();

    /**
     * A failed request or an answer other than 2xx throws IOException.
     */
    public String fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
