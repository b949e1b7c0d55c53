package unnamed;

import android.content.Context;
import android.view.View;

import com.loottvpurple.main.purple.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

/**
 * Same request and result codes as JsonRequestTask, but the body is handed to the listener's
 * onStream while the connection is open, so playlists and long lists are parsed as they arrive.
 */
public class FetchTask extends BackgroundTask<Object, Object> {
    private final Context mContext;
    private final int requestType;
    private final String requestUrl;
    private final View progressBar;
    private final ApiCallback listener;
    private int result;
    private int errorcode = 3;
    private String error_msg = "";

    public FetchTask(Context ctx, int type, String url, View progressBar, ApiCallback listener) {
        this.mContext = ctx;
        this.requestType = type;
        this.requestUrl = url;
        this.progressBar = progressBar;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (listener != null) listener.onStart();
    }

    @Override
    public Object doInBackground(Object... objects) {
        if (requestUrl == null || requestType == -1 || !requestUrl.contains("http")) {
            return -1;
        }
        Request.Builder request = new Request.Builder().url(requestUrl);
        if (requestType == JsonRequestTask.POST) {
            request.post(listener.getRequestBody());
        } else {
            request.get();
        }
        HashMap<String, String> headers = listener.getHeaders();
        if (headers != null) {
            for (String key : headers.keySet()) {
                if (headers.get(key) != null) request.addHeader(key, headers.get(key));
            }
        }
        request.addHeader("User-Agent", "purpleplayer/13.0");

        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256)
                .build());
        specs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                .connectionSpecs(specs)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();

        try (Response response = client.newCall(request.build()).execute()) {
            int status = response.code();
            if (status != 200 && status != 401) {
                errorcode = 5;
                error_msg = mContext.getString(status == 403 ? R.string.str_error_unknown : R.string.str_error_internal_server_error);
                return -1;
            }
            String head = response.peekBody(4096).string();
            if (head.isEmpty()) {
                errorcode = 5;
                error_msg = mContext.getString(R.string.str_error_unknown);
            } else if (requestType == JsonRequestTask.GET && ResponseUtils.isUnauthorized(head)) {
                errorcode = 6;
                error_msg = mContext.getString(R.string.something_went_wrong_toast);
            } else {
                listener.onStream(response.body().byteStream());
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorcode = 4;
            error_msg = mContext.getString(R.string.str_error_internal_server_error);
        }
        return -1;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (listener == null) return;
        if (result == 1) {
            listener.onSuccess();
        } else {
            listener.onError(error_msg, errorcode);
        }
    }
}
