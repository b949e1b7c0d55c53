package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import unnamed.CipherSuite;
import unnamed.ConnectionSpec;
import unnamed.HttpResponse;
import unnamed.OkHttpClient;
import unnamed.Request2;
import unnamed.TlsVersion;

public class FetchDataActivity extends BaseActivity {
    public static boolean is247Mode;

    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {
        public long bytesRead;
        public int errorCount = 0;
        public String errorMessage = "";
        public HashMap<String, String> categoryMap;
        public boolean isGet;

        public FetchDataTask(HashMap<String, String> category_map, boolean is_get) {
            categoryMap = category_map;
            isGet = is_get;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setText("0%");
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
        }


    }

    public class UrlFetchTask extends AsyncTask<String, String, Void> {
        public int status = 0;
        public String errorMessage = "";
        public long bytesRead;
        public HashMap<String, String> categoryMap;
        public boolean isGet;

        public UrlFetchTask(HashMap<String, String> categoryMap, boolean isGet) {
            this.categoryMap = categoryMap;
            this.isGet = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setText("0%");
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... urls) {
            InputStream inputStream;
            if (!isCancelled()) {
                String url = urls[0];
                if (url != null && url.contains("http")) {
                    LinkedHashMap<String, String> param1 = new LinkedHashMap<>();

                    new Request2.Builder();
                    Request2 request = new Request2.Builder().url(UtilMethods.encodeUrl(urls[0], param1)).get().build();

                    List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                    connectionSpecs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.CIPHER_SUITE_1, CipherSuite.CIPHER_SUITE_2, CipherSuite.CIPHER_SUITE_3, CipherSuite.CIPHER_SUITE_4, CipherSuite.CIPHER_SUITE_5, CipherSuite.CIPHER_SUITE_6).build());
                    connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                            .hostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                    return hv.verify(hostname, session);
                                }

                            })
                            .connectionSpecs(connectionSpecs)
                            .connectTimeout(5L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.MINUTES)
                            .writeTimeout(5L, TimeUnit.MINUTES);
                    clientBuilder.build();

                    OkHttpClient client = clientBuilder.build();
                    try {
                        HttpResponse response = client.newCall(request).execute();
                        if (response.networkResponse() == null) {
                            status = 0;
                            errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                        } else {
                            int statusCode = response.networkResponse().code();

                            if (statusCode != 200 && statusCode != 401) {
                                status = 0;
                                errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            } else {
                                if (response.body() == null) {
                                    status = 0;
                                    errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                } else {
                                    inputStream = response.body().byteStream();
                                    long fileSize = response.body().contentLength();
                                    long total = 0;
                                    byte[] buffer = new byte[8192];
                                    StringBuilder stringBuilder = new StringBuilder();
                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        total += bytesRead;
                                        for (int i = 0; i < bytesRead; i++) {
                                            stringBuilder.append((char) buffer[i]);
                                        }
                                        if (fileSize != -1) {
                                            publishProgress("" + (int) ((total * 100) / fileSize));
                                        } else {
                                            publishProgress("");
                                        }
                                    }

                                    String dataResponse = stringBuilder.toString();
                                    if (!dataResponse.isEmpty()) {
                                        saveResponse(dataResponse);
                                        inputStream.close();
                                        status = 1;
                                    } else {
                                        status = 0;
                                        errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    status = 0;
                    errorMessage = FetchDataActivity.getParentActivity(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                }
            }

            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            if (!values[0].equalsIgnoreCase("")) {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
                if (FetchDataActivity.getProgressBar(FetchDataActivity.this) != null) {
                    FetchDataActivity.getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(values[0]));
                }

                if (FetchDataActivity.getStatusTextView(FetchDataActivity.this) != null) {
                    try {
                        FetchDataActivity.getStatusTextView(FetchDataActivity.this).setText(Integer.parseInt(values[0]) + "%");
                        if (!values[0].equalsIgnoreCase("100")) {
                            return;
                        }
                        FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                        FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                        FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }

                }
            } else {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(Void aVoid) {
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!FetchDataActivity.is247Mode) {
                FetchDataActivity.invokeStep3(FetchDataActivity.this);
            }
            if (status == 0) {
                Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                FetchDataActivity.finishFetch(FetchDataActivity.this, false);
            } else {
                if (!FetchDataActivity.is247Mode) {
                    FetchDataActivity.startFetch(FetchDataActivity.this);
                } else {
                    FetchDataActivity.invokeStep2(FetchDataActivity.this);
                }
                FetchDataActivity.finishFetch(FetchDataActivity.this, true);
            }
        }

        // Hands the downloaded data over to the live channel parser.
        public void saveResponse(String dataResponse) {
            FetchDataActivity.parseLiveChannels(dataResponse, FetchDataActivity.getParentActivity(FetchDataActivity.this),
                    FetchDataActivity.getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", categoryMap);
        }

    }

}
