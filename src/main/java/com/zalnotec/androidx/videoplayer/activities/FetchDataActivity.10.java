package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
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
import unnamed.bc0;
import unnamed.h1f;
import unnamed.kq9;
import unnamed.mn8;
import unnamed.p7c;
import unnamed.ri;
import unnamed.tbc;

public class FetchDataActivity extends BaseActivity {
    public static boolean authFailed;
    public static boolean is247Mode;

    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {

        public HashMap<String, String> categoryMap;
        public int errorCount = 0;
        public long bytesRead;
        public boolean isGet;
        public String errorMessage = "";

        @Override
        public Void doInBackground(String... strings) {
            if (isCancelled())
                return null;
            if (strings[0] == null || !strings[0].contains("http")) {
                errorCount = 0;
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                return null;
            }
            if (isGet) { /*if isGet is true, fetch data from GET API else from POST API*/

                HashMap<String, String> getParams = new LinkedHashMap<>();
                getParams.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                getParams.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                getParams.put("action", "get_live_streams");


                p7c.u1820u1834u182f requestBuilder = new p7c.u1820u1834u182f();
                requestBuilder.ᠾᠺ᠖(UtilMethods.buildUrl(strings[0], getParams));
                requestBuilder.ᠷ᠗ᠦ();
                p7c request = requestBuilder.ᠳ᠑ᠦ();
                List<bc0> connectionSpecs = new ArrayList<>();
                bc0 spec = new bc0.u1820u1834u182f(bc0.ᠾ᠕ᠵ)
                        .ᠨᠺᠦ(true)
                        .ᠲᠲᠷ(h1f.TLS_1_2, h1f.TLS_1_1, h1f.TLS_1_0)
                        .ᠨᠨ᠓(
                                ri.ᠷᠴ᠒,
                                ri.ᠳᠽᠥ,
                                ri.ᠢᠭᠪ,
                                ri.ᠭᠨᠰ,
                                ri.ᠴᠪᠣ,
                                ri.ᠨ᠐᠙).ᠪ᠔ᠶ();
                connectionSpecs.add(spec);
                connectionSpecs.addAll(Arrays.asList(bc0.ᠾ᠕ᠵ, bc0.ᠵᠣᠷ));

                kq9.u1820u1834u182f clientBuilder = new kq9.u1820u1834u182f()
                        .ᠳᠼ᠔(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }

                        }).ᠤᠠᠶ(connectionSpecs).ᠠ᠕ᠯ(5L, TimeUnit.SECONDS).ᠶᠵᠦ(3L, TimeUnit.MINUTES).ᠣᠴᠤ(5L, TimeUnit.MINUTES);
                kq9 okHttpClient = clientBuilder.ᠧᠢᠬ();


                try {
                    tbc response = okHttpClient.ᠳ᠑ᠦ(request).execute();
                    boolean respionse = response.ᠠᠡᠨ() != null;
                    if (respionse) {
                        int statusCode = response.ᠠᠡᠨ().ᠽᠧ᠔();
                        if (statusCode == 200 || statusCode == 401) {
                            if (response.ᠲᠲᠷ() != null) {
                                InputStream inputStream = response.ᠲᠲᠷ().ᠠᠴᠯ();
                                long total = 0;
                                long fileLength = response.ᠲᠲᠷ().ᠧᠢᠬ();
                                byte[] buffer = new byte[8192];

                                StringBuilder stringBuilder = new StringBuilder();
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    total += bytesRead;
                                    for (int i = 0; i < bytesRead; i++) {
                                        char c = (char) buffer[i];
                                        stringBuilder.append(c);
                                    }
                                    if (fileLength != -1) {
                                        int progress = (int) (total * 100 / fileLength);
                                        publishProgress("" + progress);
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                String fetchedData = stringBuilder.toString();
                                if (!fetchedData.isEmpty()) {
                                    requestData(fetchedData);
                                    inputStream.close();
                                    errorCount = 1;
                                } else {
                                    errorCount = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                }
                            } else {
                                errorCount = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }
                        } else if (statusCode == 403 || statusCode >= 500) {
                            HashMap<String, String> getParamsTwo = new LinkedHashMap<>();
                            getParamsTwo.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParamsTwo.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParamsTwo.put("action", "get_live_streams");
                            p7c.u1820u1834u182f requestBuilderTwo = new p7c.u1820u1834u182f();
                            requestBuilderTwo.ᠾᠺ᠖(UtilMethods.buildUrl(strings[0], getParamsTwo));
                            requestBuilderTwo.ᠷ᠗ᠦ();
                            p7c requestTwo = requestBuilderTwo.ᠳ᠑ᠦ();
                            response = clientBuilder.ᠧᠢᠬ().ᠳ᠑ᠦ(requestTwo).execute();
                            if (response.ᠠᠡᠨ() != null) {
                                statusCode = response.ᠠᠡᠨ().ᠽᠧ᠔();
                                if (statusCode == 200 || statusCode == 401) {
                                    if (response.ᠲᠲᠷ() != null) {
                                        InputStream inputStream = response.ᠲᠲᠷ().ᠠᠴᠯ();
                                        long total = 0;
                                        long fileLength = response.ᠲᠲᠷ().ᠧᠢᠬ();
                                        byte[] buffer = new byte[8192];

                                        StringBuilder stringBuilder = new StringBuilder();
                                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                                            total += bytesRead;
                                            for (int i = 0; i < bytesRead; i++) {
                                                char c = (char) buffer[i];
                                                stringBuilder.append(c);
                                            }
                                            if (fileLength != -1) {
                                                int progress = (int) (total * 100 / fileLength);
                                                publishProgress("" + progress);
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String fetchedData = stringBuilder.toString();
                                        if (!fetchedData.isEmpty()) {
                                            requestData(fetchedData);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            errorCount = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                    }
                                } else {
                                    errorCount = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                errorCount = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            errorCount = 0;
                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                        }
                    } else {
                        errorCount = 0;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mn8 formBody = new mn8.u1820u1834u182f()
                        .ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                        .ᠠᠴᠯ("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                        .ᠠᠴᠯ("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                        .ᠠᠴᠯ("action", "get_live_streams")
                        .ᠧᠢᠬ();
                p7c.u1820u1834u182f requestBuilder = new p7c.u1820u1834u182f();
                requestBuilder.ᠾᠺ᠖(strings[0]);
                requestBuilder.ᠫᠻ᠙(formBody);
                p7c request = requestBuilder.ᠳ᠑ᠦ();

                List<bc0> connectionSpecs = new ArrayList<>();
                bc0 spec = new bc0.u1820u1834u182f(bc0.ᠾ᠕ᠵ)
                        .ᠨᠺᠦ(true)
                        .ᠲᠲᠷ(h1f.TLS_1_2, h1f.TLS_1_1, h1f.TLS_1_0)
                        .ᠨᠨ᠓(
                                ri.ᠷᠴ᠒,
                                ri.ᠳᠽᠥ,
                                ri.ᠢᠭᠪ,
                                ri.ᠭᠨᠰ,
                                ri.ᠴᠪᠣ,
                                ri.ᠨ᠐᠙).ᠪ᠔ᠶ();
                connectionSpecs.add(spec);
                connectionSpecs.addAll(Arrays.asList(bc0.ᠾ᠕ᠵ, bc0.ᠵᠣᠷ));
                kq9.u1820u1834u182f clientBuilder = new kq9.u1820u1834u182f()
                        .ᠳᠼ᠔(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }

                        }).ᠤᠠᠶ(connectionSpecs).ᠠ᠕ᠯ(5L, TimeUnit.SECONDS).ᠶᠵᠦ(3L, TimeUnit.MINUTES).ᠣᠴᠤ(5L, TimeUnit.MINUTES);
                kq9 okHttpClient = clientBuilder.ᠧᠢᠬ();
                try {
                    tbc response = okHttpClient.ᠳ᠑ᠦ(request).execute();
                    boolean respionse = response.ᠠᠡᠨ() != null;
                    if (respionse) {
                        int statusCode = response.ᠠᠡᠨ().ᠽᠧ᠔();

                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_status", String.valueOf(statusCode));

                        if (statusCode == 200 || statusCode == 401) {
                            if (response.ᠲᠲᠷ() != null) {
                                InputStream inputStream = response.ᠲᠲᠷ().ᠠᠴᠯ();
                                long total = 0;
                                long fileLength = response.ᠲᠲᠷ().ᠧᠢᠬ();


                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_lengthoffile", String.valueOf(fileLength));

                                byte[] buffer = new byte[8192];

                                StringBuilder stringBuilder = new StringBuilder();
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    total += bytesRead;
                                    for (int i = 0; i < bytesRead; i++) {
                                        char c = (char) buffer[i];
                                        stringBuilder.append(c);
                                    }
                                    if (fileLength != -1) {
                                        int progress = (int) (total * 100 / fileLength);
                                        publishProgress("" + progress);
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_stringBuilder", String.valueOf(stringBuilder.toString()));
                                String fetchedData = stringBuilder.toString();
                                if (!fetchedData.isEmpty()) {
                                    requestData(fetchedData);
                                    inputStream.close();
                                    errorCount = 1;
                                } else {
                                    HashMap<String, String> getParamsTwo = new LinkedHashMap<>();
                                    getParamsTwo.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                                    getParamsTwo.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                                    getParamsTwo.put("action", "get_live_streams");
                                    p7c.u1820u1834u182f requestBuilderTwo = new p7c.u1820u1834u182f();
                                    requestBuilderTwo.ᠾᠺ᠖(UtilMethods.buildUrl(strings[0], getParamsTwo));
                                    requestBuilderTwo.ᠷ᠗ᠦ();
                                    p7c requestTwo = requestBuilderTwo.ᠳ᠑ᠦ();
                                    response = clientBuilder.ᠧᠢᠬ().ᠳ᠑ᠦ(requestTwo).execute();
                                    if (response.ᠠᠡᠨ() != null) {
                                        statusCode = response.ᠠᠡᠨ().ᠽᠧ᠔();
                                        if (statusCode == 200 || statusCode == 401) {
                                            if (response.ᠲᠲᠷ() != null) {
                                                InputStream inputStreamTwo = response.ᠲᠲᠷ().ᠠᠴᠯ();
                                                long totalTwo = 0;
                                                long fileLengthTwo = response.ᠲᠲᠷ().ᠧᠢᠬ();
                                                byte[] bufferTwo = new byte[8192];

                                                StringBuilder stringBuilderTwo = new StringBuilder();
                                                while ((bytesRead = inputStreamTwo.read(bufferTwo)) != -1) {
                                                    totalTwo += bytesRead;
                                                    for (int i = 0; i < bytesRead; i++) {
                                                        char c = (char) bufferTwo[i];
                                                        stringBuilderTwo.append(c);
                                                    }
                                                    if (fileLengthTwo != -1) {
                                                        int progress = (int) (totalTwo * 100 / fileLengthTwo);
                                                        publishProgress("" + progress);
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String fetchedDataTwo = stringBuilderTwo.toString();
                                                if (!fetchedDataTwo.isEmpty()) {
                                                    requestData(fetchedDataTwo);
                                                    inputStreamTwo.close();
                                                    errorCount = 1;
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                            }
                                        } else {
                                            errorCount = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                }
                            } else {
                                errorCount = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }
                        } else if (statusCode == 403 || statusCode >= 500) {
                            HashMap<String, String> getParams = new LinkedHashMap<>();
                            getParams.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParams.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                            getParams.put("action", "get_live_streams");
                            p7c.u1820u1834u182f requestBuilderTwo = new p7c.u1820u1834u182f();
                            requestBuilderTwo.ᠾᠺ᠖(UtilMethods.buildUrl(strings[0], getParams));
                            requestBuilderTwo.ᠷ᠗ᠦ();
                            p7c requestTwo = requestBuilderTwo.ᠳ᠑ᠦ();
                            response = clientBuilder.ᠧᠢᠬ().ᠳ᠑ᠦ(requestTwo).execute();
                            if (response.ᠠᠡᠨ() != null) {
                                statusCode = response.ᠠᠡᠨ().ᠽᠧ᠔();
                                if (statusCode == 200 || statusCode == 401) {
                                    if (response.ᠲᠲᠷ() != null) {
                                        InputStream inputStream = response.ᠲᠲᠷ().ᠠᠴᠯ();
                                        long total = 0;
                                        long fileLength = response.ᠲᠲᠷ().ᠧᠢᠬ();
                                        byte[] buffer = new byte[8192];

                                        StringBuilder stringBuilder = new StringBuilder();
                                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                                            total += bytesRead;
                                            for (int i = 0; i < bytesRead; i++) {
                                                char c = (char) buffer[i];
                                                stringBuilder.append(c);
                                            }
                                            if (fileLength != -1) {
                                                int progress = (int) (total * 100 / fileLength);
                                                publishProgress("" + progress);
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String fetchedData = stringBuilder.toString();
                                        if (!fetchedData.isEmpty()) {
                                            requestData(fetchedData);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            errorCount = 0;
                                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                    }
                                } else {
                                    errorCount = 0;
                                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                errorCount = 0;
                                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            authFailed = true;
                            errorCount = 0;
                            errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                        }
                    } else {
                        errorCount = 0;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                    }
                } catch (Exception e) {
                    errorCount = 0;
                    e.printStackTrace();

                    UtilMethods.logDebug("FetchDataActivity123_fetch1231_eeeee", String.valueOf(e));

                    errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                }
            }
            return null;
        }
    }

}
