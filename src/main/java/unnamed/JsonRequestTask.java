/*
 * Sends one HTTP GET or POST through OkHttp and reports the outcome to an ApiCallback.
 * onPreExecute shows the progress view and calls onStart. doInBackground takes the body and
 * headers from the callback, sends the request, passes an accepted body to onResponse, and records
 * a result flag, error code and message in fields. onPostExecute then hides the progress view and
 * calls onSuccess or onError from those fields.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

public class JsonRequestTask extends BackgroundTask<Object, Object> {
  private static final String TAG = "MyAsyncClass";
  private static final boolean IS_LOG_SHOWN = false;
  /**
   * Values for requestType: any value other than POST is sent as GET, while -1 skips the request.
   */
  public static final int GET = 11011;
  public static final int POST = 11111;
  private final int requestType;
  private final String requestUrl;
  private final Context mContext;
  private final View progressBar;
  /**
   * Code passed to onError: 2 for invalid JSON or no listener, 3 for a missing body, 4 for an
   * exception, 5 for an empty body or another status, and 6 for an unauthorized GET body.
   */
  private int errorcode=3;
  String error_msg="";
  /**
   * When true, a non-empty 200 or 401 body goes to onResponse even if Gson cannot parse it.
   */
  boolean shouldSkipJson = false;

  private final ApiCallback listener;
  /**
   * Outcome read by onPostExecute, 1 for success and 0 for failure; a skipped request leaves it at
   * 0, so onError gets errorcode 3 and an empty message.
   */
  private int result;
  RequestBody requestBody;
  HashMap<String, String> requestHeaders;

  public JsonRequestTask(Context ctx, int type, String url, View progressBar,
      ApiCallback listener) {
    this.mContext = ctx;
    this.requestType = type;
    this.requestUrl = url;
    this.progressBar = progressBar;
    this.listener = listener;
  }

  /**
   * Parses into a plain Object and returns false only when Gson throws JsonSyntaxException.
   */
  public static boolean isJsonValid(String jsonInString) {
    try {
      new Gson().fromJson(jsonInString, Object.class);
      return true;
    } catch (JsonSyntaxException ex) {
      return false;
    }
  }


  /**
   * Runs after doInBackground and turns the stored result, errorcode and error_msg into exactly
   * one listener call.
   */
  @Override
  public void onPostExecute(Object integer) {
    super.onPostExecute(integer);
    if (progressBar != null) progressBar.setVisibility(View.GONE);
    if (this.listener != null) {
      if (result == 1) listener.onSuccess();
      else if(result==0)
        listener.onError(error_msg,errorcode);
      else{
        error_msg = mContext.getString(R.string.str_error_unknown);
        listener.onError(error_msg,errorcode);
      }
    }
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    if (listener != null) listener.onStart();
  }

  /**
   * Runs only when the URL is non-null and contains "http" and the type is not -1; every path
   * returns -1, so the outcome travels through the fields instead.
   */
  @Override
  public Object doInBackground(Object... voids) {
    if (this.requestUrl != null
        && this.requestType != -1
        && this.requestUrl.contains("http")) {
      if (listener != null) {
        this.requestBody = listener.getRequestBody();
      }
      if (listener != null) {
        this.requestHeaders = listener.getHeaders();
      }

      Request.Builder request = new Request.Builder();
      request.url(this.requestUrl);
      if (this.requestType == POST) {
        request.post(requestBody);
      } else {
        request.get();
      }
      // Entries with a null value are dropped, because addHeader would reject them.
      if (requestHeaders != null) {
        Iterator<String> it = requestHeaders.keySet().iterator();
        while (it.hasNext()) {
          String key = it.next();
          String value = requestHeaders.get(key);
          if (value != null) request.addHeader(key, value);
        }
      }

      // These are added after the caller's headers, and addHeader appends rather than replaces, so
      // a caller's Connection or User-Agent header is sent alongside them.
      request.addHeader("Connection", "keep-alive");
      request.addHeader("User-Agent", "purpleplayer/13.0");
      Request request_s = request.build();
      List<ConnectionSpec> specs = new ArrayList<>();

      // API level 22 or model "AFTT" allows TLS 1.0 through 1.2; every other device gets TLS 1.2
      // only, with the same cipher list.
      if(Build.VERSION.SDK_INT == 22 || Build.MODEL.equals("AFTT"))
      {
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).
                supportsTlsExtensions(true)
                .tlsVersions(TlsVersion.TLS_1_2,TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256)
                .build();
        specs.add(cs);
      }
      else {
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).
                supportsTlsExtensions(true)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256)
                .build();
        specs.add(cs);
      }


      // The library's MODERN_TLS and COMPATIBLE_TLS specs are listed after the custom one, giving
      // the client more specs to try.
      specs.addAll(
              Arrays.asList(
                      ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));

      try {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();
        // With level NONE, the interceptor logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client;
          client =
                  new OkHttpClient
                          .Builder()
                          .hostnameVerifier(
                                  new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String s, SSLSession sslSession) {
                                      // Hostnames are checked by the platform's default HTTPS
                                      // verifier.
                                      return HttpsURLConnection.getDefaultHostnameVerifier()
                                              .verify(s, sslSession);
                                    }
                                  })
                          .connectionSpecs(specs)
                          .connectTimeout(60, TimeUnit.SECONDS)
                          .readTimeout(1, TimeUnit.MINUTES)
                          .writeTimeout(3, TimeUnit.MINUTES)
                          .addInterceptor(logging)
                          .build();

        Response response =
                client.newCall(request_s).execute();
        // A missing body gives code 3.
        if (response.body() != null) {
          String body = null;

          int status_code = response.code();
          // Only 200 and 401 have their body read; 401 bodies follow the same checks as 200.
          if (status_code == 200 || status_code == 401) {
            body = response.body().string();
            if (!body.equalsIgnoreCase("")) {
              // GET bodies are checked for an unauthorized reply before JSON validity, giving code
              // 6 even for well-formed JSON.
              if (requestType == GET && UserAuthChecker.isUnauthorized(body)) {
                result = 0;
                errorcode =6;
                error_msg = mContext.getString(R.string.something_went_wrong_toast);
              }
             else if (isJsonValid(body) || shouldSkipJson) {
                if (listener != null) {
                  // onResponse runs here in the background step, before onPostExecute reports
                  // success; an exception it throws lands in the catch and yields code 4.
                  listener.onResponse(body);
                  result = 1;
                } else {
                  errorcode =2;
                  result = 0;
                  error_msg = mContext.getString(R.string.str_error_internal_server_error);
                }
              } else {
                errorcode =2;
                result = 0;
                error_msg = mContext.getString(R.string.str_error_internal_server_error);
              }
            }  else {
              result = 0;
              errorcode=5;
              error_msg = mContext.getString(R.string.str_error_unknown);
            }
          }
          else
          {
            result = 0;
            // Any other status closes the response unread; 403 and the rest both get code 5 and
            // differ only in the message.
            response.close();
            if(status_code==403)
            {
              errorcode=5;
              error_msg = mContext.getString(R.string.str_error_unknown);

            }
            else
            {
              errorcode=5;
              error_msg = mContext.getString(R.string.str_error_internal_server_error);
            }
          }

        }
        else {
          result = 0;
          errorcode = 3;
          error_msg = mContext.getString(R.string.str_error_unknown);
        }
      }
      catch (Exception e)
      {
        // Any exception from building the client, the call or the callbacks ends here with code 4,
        // and mContext is checked before a string is fetched from it.
        result = 0;
        errorcode=4;
        e.printStackTrace();
        UtilMethods.log("response_eeeee", String.valueOf(e));
        if(mContext!=null){
          error_msg = mContext.getString(R.string.str_error_internal_server_error);
        }
        else {
          error_msg = "Internal Server Error…";
        }
      }
    }
    return -1;
  }

  /**
   * Only takes effect if it is set before the background step runs, since the flag is read there.
   */
  public void setShouldSkipJson(boolean shouldSkipJson) {
    this.shouldSkipJson = shouldSkipJson;
  }
}
