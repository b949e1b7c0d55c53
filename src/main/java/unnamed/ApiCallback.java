package unnamed;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * Listener of one JsonRequestTask request: it supplies the request body and headers and hears the
 * start, the response and the outcome.
 */
public interface ApiCallback {
    default void onStart() {
    }

    default void onSuccess() {
    }

    default void onError(String error, int errorCode) {
    }

    default void onResponse(String response) throws JSONException {
    }

    default void onStream(InputStream inputStream) {
    }

    default RequestBody getRequestBody() {
        return null;
    }

    default HashMap<String, String> getHeaders() {
        return null;
    }
}
