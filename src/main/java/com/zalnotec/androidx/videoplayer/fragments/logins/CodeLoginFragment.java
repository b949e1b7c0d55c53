/*
 * Signs a user in with an activation code, either when the login button is clicked or on its own
 * when a remembered code is saved, by appending the code to the configured API endpoint and
 * running a JsonRequestTask that reports back through loginCallback. The callback saves the raw
 * response, Base64-decodes it and parses licence state, a universal-mode URL prefix, plugin
 * records and the shared remote config. onConfigReady then either sends a follow-up universal-mode
 * request through the same callback, or stores the config and starts one AppImageDownloadTask per
 * design image. finishedCount is shared by those tasks, and the last one to finish schedules
 * gotoNext, which marks setup complete and starts a fresh CustomLoginActivity. The fragment's
 * fields carry the state that these asynchronous steps share.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDesignHelper;
import unnamed.BackgroundTask;
import unnamed.BillingManager;
import okhttp3.CipherSuite;
import unnamed.CommonMethods;
import okhttp3.ConnectionSpec;
import okhttp3.Response;
import unnamed.JsonRequestTask;
import unnamed.ApiCallback;
import unnamed.DeviceInfoKt;
import unnamed.MediaInfoLoader;
import androidx.annotation.Nullable;
import okhttp3.OkHttpClient;
import unnamed.ProfileStore;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.RemoteConfigParser;
import unnamed.StringChecks;
import okhttp3.TlsVersion;

/**
 * Acts as the click listener for the login button only; the remember, change-login and refresh
 * views get their own listeners in bindViews and setupRefreshButton.
 */
public class CodeLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "CodeLoginFragment";
    // Fragment initialization parameters
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    /**
     * Built by AppDesignHelper.createAppDesignMap and then given each non-empty image URL from
     * remoteConfig, keyed by design type; its size is the number of download tasks started, and
     * finishedCount is compared against it.
     */
    public LinkedHashMap<String, String> appImages;
    public LinearLayout mainDataLayout;
    public ProgressBar mainProgress;
    /**
     * The code last typed or restored from preferences; onConfigReady saves it as the activation
     * code and, outside universal mode, as the universal app code.
     */
    public String activationCode;
    public CustomLoginActivity activity;
    public ProgressBar loginProgress;
    public TextView loginButton;
    public ImageView appLogo;
    public String defaultText = "";
    public String statusText = "";
    public String lastCode = "";
    public TextView rememberText;
    public TextView changeLoginText;
    public LinearLayout rememberLayout;
    /**
     * Starts as the application-wide config from MyApplication; decodeConfig parses server values
     * into this same object, so later reads in gotoNext and loadAppDesign see them.
     */
    public RemoteConfigModel remoteConfig;
    public AppCompatCheckBox rememberCheckBox;
    public AsyncTask<Void, Void, Integer> pendingTask;
    /**
     * Set from whether a saved code exists when views are bound, then flipped by the remember
     * toggles.
     */
    public boolean rememberEnabled = true;
    public ProfileStore contentHelper;
    public String loginUrl;
    public EditText activationCodeInput;
    public String pluginListJson = "";
    /**
     * Number of Base64 passes decodeConfig applies to each response; -1 makes decodeConfig return
     * without parsing anything.
     */
    public long decodeLevel = 4;
    public String lastError = null;
    /**
     * Reset in loginCallback.onStart, set by decodeConfig when the licence field reads "Expired",
     * and checked by onConfigReady, which stops the login when it is true.
     */
    public boolean licenceExpired = false;
    public String licenceMessage = "";
    /**
     * URL prefix from the "app_mode_universal" field; onConfigReady appends the session token to
     * it in universal mode.
     */
    public String universalAppMode = "";
    /**
     * True only after decodeConfig gets a non-empty decoded body; loginCallback.onSuccess needs it
     * before it continues.
     */
    public boolean configLoaded = false;
    /**
     * Config taken in bindRemoteConfig; supplies the API endpoint for code requests and the main
     * config URL for the DNS refresh.
     */
    public RemoteConfigModel cachedRemoteConfig;
    public String mArgParam1;
    public String mArgParam2;
    /**
     * Counts finished image tasks on the UI thread; loadAppDesign resets it before starting a new
     * batch.
     */
    public int finishedCount = 0;
    /**
     * Written by loadConnections on a background thread; true once any stored connection has a
     * last live update time other than -1.
     */
    public boolean hasLiveConnection;
    /**
     * Downloads one design image and stores its bytes under imageType. One instance is created for
     * each key of appImages, and onPostExecute is the point where the batch moves forward.
     */
    @SuppressLint("StaticFieldLeak")
    public class AppImageDownloadTask extends AsyncTask<String, String, Void> {
        public String imageType;
        public int downloadResult;
        public String errorMessage = "";
        public String imageUrl = "";
        public AppImageDownloadTask(String key) {
           this.imageType = key;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Every task in a batch does this, so the progress stays visible and the login button
            // hidden until gotoNext or an error changes them.
            loginProgress.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            UtilMethods.logDebug("appdesign123_strings","onPreExecute");
        }

        /**
         * Stores the bytes under this task's design type with the URL that produced them; null
         * bytes store nothing.
         */
        public void saveImage(byte[] bytes) {
            if(bytes!=null){
                AppDesignModel appDesignModel = new AppDesignModel();
                appDesignModel.setType(imageType);
                appDesignModel.setUrls(imageUrl);
                appDesignModel.setByteArray(bytes);
                ContentRepository.init(activity).saveAppDesign(appDesignModel);
            }
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Incremented whether the download succeeded, failed or was skipped, so one bad image
            // does not stall the flow. A cancelled task gets onCancelled instead and is not
            // counted. With three keys, the third completion makes the count equal the map size
            // and triggers the delayed move on.
            finishedCount++;
            // Continue once every image download has finished
            if (finishedCount == appImages.size()) {
                UtilMethods.logDebug("remotepackge_get_post", remoteConfig.getPackage_name());
                scheduleGotoNext(remoteConfig.getPackage_name());
            }
        }
        @Override
        public Void doInBackground(String... strings) {
            UtilMethods.logDebug("appdesign123_doInBackground","doInBackground");
            UtilMethods.logDebug("appdesign123_isCancelled", String.valueOf(isCancelled()));
            if (!isCancelled()) {
                imageUrl = strings[0];
                // Skips the download when the URL contains any design type string the repository
                // already lists; downloadResult keeps its default of 0, and onPostExecute still
                // counts the task.
                List<String> appDesignStrings = Arrays.asList(ContentRepository.init(activity).getAppDesignTypes());
                for (String string : appDesignStrings) {
                    if (imageUrl.contains(string)) {
                        return null;
                    }
                }
                UtilMethods.logDebug("appdesign123_strings", String.valueOf(strings[0]));
                // Only URLs containing "http" are fetched; anything else is reported as an invalid
                // URL without a request.
                if (strings[0] != null && strings[0].contains("http")) {
                    Request.Builder builder = new Request.Builder();
                    builder.url(strings[0]);
                    builder.get();
                    Request request = builder.build();
                    List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                    // Custom spec allowing TLS 1.0 to 1.2 with the listed suites. OkHttp tries
                    // specs in list order, so this one goes first, then MODERN_TLS, and CLEARTEXT
                    // lets plain http URLs load.
                    ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .supportsTlsExtensions(true)
                            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                            .cipherSuites(
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                                    CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                                    CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                                    CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256
                            )
                            .build();
                    connectionSpecs.add(spec);
                    connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
                    UtilMethods.logDebug("appdesign123_strings", String.valueOf(strings[0]));
                    // Each of connect, read and write may take up to three minutes, so a slow
                    // image host can hold the batch for a long time.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .hostnameVerifier(this::verifyHostname)
                            .connectionSpecs(connectionSpecs)
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES)
                            .writeTimeout(3, TimeUnit.MINUTES)
                            .build();
                    try {
                        Response response = httpClient.newCall(request).execute();
                        // Only a response that came over the network is examined; any other
                        // outcome is recorded as an internal server error.
                        if (response!=null && response.networkResponse() != null) {
                            int statusCode = response.networkResponse().code();
                            UtilMethods.logDebug("appdesign123_status", String.valueOf(statusCode));
                            // Status 200 and 401 both lead to the body being saved; any other
                            // status is reported as a lost connection.
                            switch (statusCode) {
                                case 401:
                                case 200:
                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        response.body().close();
                                        // Copies the body into memory in 8192-byte chunks until
                                        // read returns -1, then hands the whole array to
                                        // saveImage.
                                        byte[] bytes = new byte[8192];
                                        int i;
                                        while ((i = inputStream.read(bytes)) != -1) {
                                            byteArrayOutputStream.write(bytes, 0, i);
                                        }
                                        bytes = byteArrayOutputStream.toByteArray();
                                        UtilMethods.logDebug("appdesign123_status", String.valueOf(statusCode));
                                        saveImage(bytes);
                                        byteArrayOutputStream.close();
                                        inputStream.close();
                                        // 1 marks a saved image; every failure path below sets 0
                                        // and a user-facing message.
                                        downloadResult = 1;
                                        break;
                                    }
                                    // Reached when the 200 or 401 response had no body.
                                    errorMessage = activity.getString(R.string.str_error_internal_server_error);
                                    downloadResult = 0;
                                    break;
                                default:
                                    errorMessage = activity.getString(R.string.str_error_no_internet_connection);
                                    downloadResult = 0;
                                    break;
                            }
                        }else{
                            downloadResult = 0;
                            errorMessage = activity.getString(R.string.str_error_internal_server_error);
                        }
                    } catch (Exception e) {
                        downloadResult = 0;
                        e.printStackTrace();
                        UtilMethods.logDebug("appdesign123_eeeee",String.valueOf(e));
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } else {
                    downloadResult = 0;
                    errorMessage = activity.getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }

        /**
         * Defers to the platform's default HTTPS hostname verifier, the same check
         * HttpsURLConnection applies.
         */
        private boolean verifyHostname(String hostname, SSLSession session) {
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            return hv.verify(hostname, session);
        }
    }

    /**
     * Shared by the typed-code request, the remembered-code request and the universal follow-up,
     * so one response path drives all three. onSuccess goes on only when configLoaded is true, and
     * only decodeConfig, called from onResponse, sets it so.
     */
    public final ApiCallback loginCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            UtilMethods.logDebug("config123_model", String.valueOf(remoteConfig));
            if (remoteConfig != null && configLoaded) {
                // Records the login type before handing off, so the stored type is set even if the
                // licence check then stops the login.
                contentHelper.setLoginType("CodeLogin");
                onConfigReady(remoteConfig, 1);
            }else{
                loginProgress.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);
                // Shown when no config was decoded, for example when the decoded body was empty,
                // and the login button comes back for another try.
                Toast.makeText(activity, "Invalid Code or Expired", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStart() {
            // Clears licence state from any earlier request so a past expiry cannot block this
            // one.
            licenceExpired = false;
            licenceMessage = "";
            UtilMethods.logDebug("config123_onPreExecute", "onPreExecute");
            loginButton.setVisibility(View.GONE);
            loginProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String error, int type) {
            loginProgress.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onResponse(String resultValue) {
            // Keeps the raw, still-encoded response before decoding it with the fragment's
            // decodeLevel.
            SplashActivity.saveRemoteConfig(resultValue, requireContext());
            decodeConfig(resultValue, decodeLevel);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers and no request body: these requests are plain GETs.
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }
    };
    /**
     * Reloads data from the cached main config URL through MediaInfoLoader. The button container
     * is dimmed to half opacity and made unclickable for the duration, and onSuccess or onError
     * restores it.
     */
    private void refreshDns(View dnsContainer, View v) {

        DeviceInfoKt.getAnalytics().logEvent(this,"Refresh dns");
        dnsContainer.setClickable(false);
        dnsContainer.setFocusable(false);
        dnsContainer.setAlpha(0.5F);
        new MediaInfoLoader().loadFromUrl(activity, cachedRemoteConfig.getMain_config_url(), new ApiCallback() {
            @Override
            public void onSuccess() {
                dnsContainer.setClickable(true);
                dnsContainer.setFocusable(true);
                dnsContainer.setAlpha(1.0F);
                Toast.makeText(activity, "DNS list updated successfully!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(String error, int type) {
            dnsContainer.setClickable(true);
            dnsContainer.setFocusable(true);
            dnsContainer.setAlpha(1.0F);
            }

            @Override
            public void onStream(InputStream inputStream) {

            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onResponse(String resultValue) {
                // An empty or null result only shows a message; the container is restored only by
                // onSuccess or onError.
                if (resultValue == null || resultValue.isEmpty()) {
                    Toast.makeText(activity, "Unable to update DNS list. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public RequestBody getRequestBody() {
                return null;
            }
        }, null);
    }

    /**
     * Stores both parameters in the arguments bundle so they survive re-creation; onCreate reads
     * them back.
     */
    public static CodeLoginFragment newInstance(String param1, String param2) {
        CodeLoginFragment fragment = new CodeLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the application config, which must be non-null here, fills the code field with the
     * saved code, wires every listener and sets the initial remember state.
     */
    private void bindViews(View view) {
        remoteConfig = MyApplication.getRemoteConfig();
        // Fallback plugin list used by decodeConfig when the response has no plugin list or sends
        // "#".
        pluginListJson = remoteConfig.getPluginlist();
        activationCodeInput = (TextInputEditText) view.findViewById(R.id.et_activation_code);
        activationCodeInput.setText(MyApplication.getInstance().getPrefManager().getActivationCode());
        activationCodeInput.requestFocus();
        rememberLayout = view.findViewById(R.id.sf_linear);
        changeLoginText = view.findViewById(R.id.btnChangeLogin);
        rememberText = view.findViewById(R.id.txt_remember);
        loginButton = view.findViewById(R.id.btn_login);
        loginProgress = view.findViewById(R.id.progress_login);
        mainProgress = view.findViewById(R.id.progress_main);
        mainDataLayout = view.findViewById(R.id.ll_main_data);
        appLogo = view.findViewById(R.id.app_logo);
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        // The legal message is shown, rendered as HTML, only when it is non-empty and a network is
        // available.
        if(!StringChecks.isNullOrEmpty(config.getLegal_msg())) {
            if (UtilMethods.isNetworkAvailable(activity)) {
                TextView legalMsg = view.findViewById(R.id.txtLegalMsg);
                legalMsg.setText(Html.fromHtml(config.getLegal_msg()));
            }
        }


        Log.d(TAG, "bindView: " + config.getMain_config_url());
        Log.d(TAG, "bindView: app_api_endpoint " + config.getApp_api_endpoint());

        loginButton.setOnClickListener(this);
        // Clicking the text and clicking the layout run the same toggle: a selected layout becomes
        // unselected with rememberEnabled true, and the reverse.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberEnabled = true;
                } else {
                    rememberLayout.setSelected(true);
                    rememberEnabled = false;
                }
            }
        });
        changeLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoKt.getAnalytics().logEvent(CodeLoginFragment.this,"change login");

                // Clears the login flag, auto-login, server URL, app mode, universal code and
                // logged-in state, then starts the splash screen and closes this activity, so the
                // user picks a login method again.
                MyApplication.getInstance().getPrefManager().setLoginActive(false,"codelogin frag btnChangeLogin.setOnClickListene");
                MyApplication.getInstance().getPrefManager().setAutoLogin(false);
                MyApplication.getInstance().getPrefManager().setServerUrl("");
                MyApplication.getInstance().getPrefManager().setAppMode("");
                MyApplication.getInstance().getPrefManager().setUniversalAppCode(null);
                MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                activity.startActivity(new Intent(activity, SplashActivity.class).putExtra("isPlayVideo",false));
                activity.finish();
            }
        });
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberEnabled = true;
                } else {
                    rememberLayout.setSelected(true);
                    rememberEnabled = false;
                }
            }
        });

        // equals is called on the saved code, so the preference must not be null; a saved code
        // starts with the layout selected and remembering on.
        if (!MyApplication.getInstance().getPrefManager().getActivationCode().equals("")) {
            rememberLayout.setSelected(true);
            rememberEnabled = true;
        } else {
            rememberLayout.setSelected(false);
            rememberEnabled = false;
        }

        setupRefreshButton(view);
    }

    /**
     * findViewById on a view returns the view itself when its id matches, so the listener goes on
     * the same button that refreshDns dims.
     */
    private void setupRefreshButton(View view) {
        if (view != null) {
            View dnsContainer = view.findViewById(R.id.btnRefreshDns);
            dnsContainer.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> refreshDns(dnsContainer, v));
        }
    }

    /**
     * Shows either the main content or the main progress bar, never both.
     */
    private void setMainDataVisible(boolean visible) {
        mainDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mainProgress.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rejects an empty code with the enter-code error, and any code containing a space with the
     * provider-code error; for example "AB 12" fails the second check.
     */
    private boolean validateCode() {
        if (activationCodeInput.getText().toString().length() <= 0) {
            activationCodeInput.setError(activity.getString(R.string.str_enter_code));
            return false;
        } else if (activationCodeInput.getText().toString().contains(" ")) {
            activationCodeInput.setError(activity.getString(R.string.dialog_enter_provider_code));
            return false;
        }
        return true;
    }

    // Base64-decodes the response decodeLevel times, then reads licence, mode and plugin data from the JSON
    private void decodeConfig(String resultValue, long decodeLevel) {
        // Null input or decodeLevel -1 leaves every field as it was, including configLoaded.
        if (resultValue == null || decodeLevel == -1) {
            return;
        }
        try {
            // Each pass decodes the result of the pass before; with the default decodeLevel of 4,
            // the text is decoded four times before it is read as JSON.
            for (int i = 0; i < decodeLevel; i++) {
                byte[] data = Base64.decode(resultValue, Base64.DEFAULT);
                resultValue = new String(data, StandardCharsets.UTF_8);
            }
            UtilMethods.logDebug("config123_ssss", resultValue);
            // A body that decodes to an empty string marks the config as not loaded, so onSuccess
            // shows the invalid-code message.
            if(!resultValue.isEmpty()){
                configLoaded = true;

                JSONObject jsonObject = new JSONObject(resultValue);

                // Only the exact value "Expired" sets the flag; a present licence field with
                // another value leaves it as onStart set it, and a missing field clears it.
                if (jsonObject.has("licence")) {
                    String licence = jsonObject.getString("licence");
                    if (licence.equals("Expired")) {
                        licenceExpired = true;
                    }
                }else{
                    licenceExpired = false;
                }

                if (jsonObject.has("Msg")) {
                    licenceMessage = jsonObject.getString("Msg");
                }
                if (jsonObject.has("app_mode_universal")) {
                    universalAppMode = jsonObject.getString("app_mode_universal");
                }
                if (jsonObject.has("plugin_list")) {
                    String pluginList = jsonObject.getString("plugin_list");
                    // "#" means use the fallback list from the remote config rather than the one
                    // sent.
                    if(!pluginList.equals("#")){
                        savePlugins(pluginList);
                    }else{
                        savePlugins(pluginListJson);
                    }
                }else{
                    savePlugins(pluginListJson);
                }
                // Copies the remaining fields into the shared remoteConfig, which onConfigReady
                // and loadAppDesign read next.
                RemoteConfigParser.parseRemoteConfig(jsonObject, remoteConfig, activity);
            }else {
                configLoaded = false;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Posts gotoNext one second later on the calling thread's Looper; every call in this class
     * comes from the UI thread.
     */
    private void scheduleGotoNext(String package_name) {
        new Handler().postDelayed(this::gotoNext, 1000);
    }
    /**
     * Reads the stored splash image and connections off the UI thread, setting hasLiveConnection
     * as it goes.
     */
    private void loadConnections() {
        new BackgroundTask<Void, Void>() {
            public byte[] imageBytes = null;
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
            @Override
            public Void doInBackground(Void... voids) {
                imageBytes = ContentRepository.init(activity).getAppDesignImage("app_splash");
               List<ConnectionInfoModel> mConnectionsList = ContentRepository.init(activity).getAllConnections();
               UtilMethods.logDebug("Splash123_mConnectionsList", String.valueOf(mConnectionsList));
                if (mConnectionsList != null && !mConnectionsList.isEmpty()) {
                    UtilMethods.logDebug("Splash123_size", String.valueOf(mConnectionsList.size()));
                    for (int i = 0; i < mConnectionsList.size(); i++) {
                        ConnectionInfoModel connection = mConnectionsList.get(i);
                        UtilMethods.logDebug("Splash123_getLast_live_updated_time", String.valueOf(connection.getLast_live_updated_time()));
                        UtilMethods.logDebug("Splash123_getFriendly_name", String.valueOf(connection.getFriendly_name()));
                        // Stops at the first connection with a live update time; for times -1 then
                        // 500, the flag goes false and then true, and the loop ends.
                        if (connection.getLast_live_updated_time() != -1) {
                            hasLiveConnection = true;
                            break;
                        } else {
                            hasLiveConnection = false;
                        }
                    }
                }
                return null;
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    private void gotoNext() {
        if (remoteConfig != null) {
            Log.d(TAG, "gotoNext: called.........3:" + remoteConfig.getApp_mode());
            loginProgress.setVisibility(View.GONE);
            BillingManager.init(activity, remoteConfig.getSub_licence_key());
            MyApplication.getInstance().getPrefManager().setAppName("Example Player");
            MyApplication.getInstance().getPrefManager().markSetupComplete();
            activity.startActivity(new Intent(activity, CustomLoginActivity.class));
            activity.finish();
        }
    }

    /**
     * Marks the login active and saves the code before the licence check, so an expired licence
     * still leaves both saved. It then stops with the server message, sends a universal-mode
     * request, or stores the config and loads the design images.
     */
    private void onConfigReady(RemoteConfigModel config, int type) {
        MyApplication.getInstance().getPrefManager().setLoginActive(true,"codelogin frag gotonextfun");
        MyApplication.getInstance().getPrefManager().saveActivationCode(activationCode);

        if(licenceExpired) {
            // Clearing the stored licence key on expiry ends the flow here, with only the toast as
            // feedback.
            MyApplication.getInstance().getPrefManager().setLicenceKey(null);
            Toast.makeText(activity, licenceMessage, Toast.LENGTH_LONG).show();
            return;
        }
        if (config.getApp_mode().equalsIgnoreCase("Universal")) {
            String sessionToken = MyApplication.getInstance().getPrefManager().getSessionToken();
            if (sessionToken != null) {
                // No separator is added: the token goes straight after the prefix, so the prefix
                // must already end as the server expects.
                String url = universalAppMode+sessionToken;
                // The reply comes back through loginCallback, so decodeConfig and onConfigReady
                // run again on the new data. With a null session token, no request is sent.
                JsonRequestTask mAsyncTask = new JsonRequestTask(activity, JsonRequestTask.GET, url, null,  loginCallback);
                mAsyncTask.setShouldSkipJson(true);
                mAsyncTask.execute();
            }
        } else {
            UtilMethods.logDebug(TAG + ": config123_getApp_mode", String.valueOf(config.getApp_mode()));
            // The config is stored both as a model and as Gson JSON before the images load.
            MyApplication.getInstance().getPrefManager().saveRemoteConfig(config);
            MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(config));
            MyApplication.getInstance().getPrefManager().setUniversalAppCode(activationCode);
            loadAppDesign();
        }

    }
    /**
     * Adds each non-empty image URL to the design map and starts one download task per key, or
     * deletes the stored design and moves on when images are disabled.
     */
    private void loadAppDesign() {
        appImages = AppDesignHelper.createAppDesignMap();
        UtilMethods.logDebug("appdesign123_", String.valueOf(remoteConfig.isApp_img()));
        if (remoteConfig.isApp_img()) {
            if(!TextUtils.isEmpty(remoteConfig.getApp_logo())) {appImages.put("app_logo", remoteConfig.getApp_logo());}
            if(!TextUtils.isEmpty(remoteConfig.getApp_mobile_icon())) {appImages.put("app_mobile_icon", remoteConfig.getApp_mobile_icon());}
            if(!TextUtils.isEmpty(remoteConfig.getApp_tv_banner())) {appImages.put("app_tv_banner", remoteConfig.getApp_tv_banner());}
            if(!TextUtils.isEmpty(remoteConfig.getSplash_image())) {appImages.put("app_splash", remoteConfig.getSplash_image());}
            if(!TextUtils.isEmpty(remoteConfig.getBack_image())) {appImages.put("app_back_image", remoteConfig.getBack_image());}
            // Without this reset, a count left from an earlier batch would miss or pass the map
            // size, and gotoNext would not be scheduled.
            finishedCount = 0; // Reset counter
            ArrayList<String> keys = new ArrayList<>(appImages.keySet());
            UtilMethods.logDebug("appdesign123_keys.size", String.valueOf(keys.size()));
            for (int i = 0; i < keys.size(); i++) {
                 // AsyncTask.execute runs tasks one after another on its serial executor, so the
                 // images download in key order, not in parallel.
                 new AppImageDownloadTask(keys.get(i)).execute(appImages.get(keys.get(i)));
            }
        } else {
            UtilMethods.logDebug("appdesign123_elseee", "elseee");
            // With images turned off, stored design images are removed so older branding is not
            // shown, and the flow moves on after the usual delay.
            ContentRepository.init(activity).deleteAppDesignAsync();
            scheduleGotoNext(remoteConfig.getPackage_name());
        }
    }

    /**
     * Takes the config used for endpoints and loads the logo from stored design data, falling back
     * to the bundled wide logo.
     */
    private void bindRemoteConfig() {
        cachedRemoteConfig = MyApplication.getRemoteConfig();
        if (cachedRemoteConfig != null) {
            CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
            Log.d(TAG, "bindData:getgetautologin: " + MyApplication.getInstance().getPrefManager().isAutoLogin());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentHelper = ProfileStore.Companion.getInstance();
        // The cast requires the host to be a CustomLoginActivity; any other host throws
        // ClassCastException.
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            mArgParam1 = getArguments().getString(ARG_PARAM1);
            mArgParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindRemoteConfig must run before the remembered-code request below, because that request
        // reads the endpoint from cachedRemoteConfig.
        View rootView = inflater.inflate(R.layout.fragment_code_login, container, false);
        bindViews(rootView);
        bindRemoteConfig();
        loadConnections();
        // Signs in with no click when remember-me is on and a code is saved, using the same
        // endpoint and callback as the button.
        if (MyApplication.getInstance().getPrefManager().isRememberMe()
                && !MyApplication.getInstance().getPrefManager().getActivationCode().isEmpty()) {
            activationCode = MyApplication.getInstance().getPrefManager().getActivationCode();
            if (cachedRemoteConfig != null && cachedRemoteConfig.getApp_api_endpoint() != null && !cachedRemoteConfig.getApp_api_endpoint().equals("")) {
                loginUrl = cachedRemoteConfig.getApp_api_endpoint() + activationCode;
                JsonRequestTask mAsyncTask = new JsonRequestTask(activity, JsonRequestTask.GET, loginUrl, null,  loginCallback);
                mAsyncTask.setShouldSkipJson(true);
                mAsyncTask.execute();
            }
        }
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "CodeLoginFragment");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the task only while it is running; a finished or pending one is left alone.
        if (pendingTask != null && pendingTask.getStatus() == AsyncTask.Status.RUNNING) {
            pendingTask.cancel(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Acts only for the login button and only once validateCode accepts the input, which also
        // shows the field error.
        if (v.getId() == R.id.btn_login && validateCode()) {
            DeviceInfoKt.getAnalytics().logEvent(this,"login with code");
            DeviceInfoKt.touchAppName("Login With Code", activity);
            activationCode = activationCodeInput.getText().toString();
            try {
                if (cachedRemoteConfig != null && cachedRemoteConfig.getApp_api_endpoint() != null && !cachedRemoteConfig.getApp_api_endpoint().equals("")) {
                    Log.d(TAG, "onClick: " + cachedRemoteConfig.getApp_api_endpoint());
                    // The code is appended straight to the endpoint; endpoint E and code 1234 give
                    // E1234.
                    loginUrl = cachedRemoteConfig.getApp_api_endpoint() + activationCode;
                    JsonRequestTask mAsyncTask = new JsonRequestTask(activity, JsonRequestTask.GET, loginUrl, null,  loginCallback);
                    mAsyncTask.setShouldSkipJson(true);
                    mAsyncTask.execute();
                } else {
                    // No endpoint in the cached config means no request can be built.
                    Toast.makeText(activity, "Something Went Wrong, Please try after sometime", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void savePlugins(String db_plugins) {
        if (db_plugins != null && !db_plugins.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(db_plugins);
                Log.d(TAG, "sendPluginintodb: jsonArray:" + jsonArray.length());
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    String name = jsonObject.getString("name");
                    String version = jsonObject.getString("version");
                    String playstoreUrl = jsonObject.getString("playstore_url");
                    String apk_url = jsonObject.getString("apk_url");
                    String status = jsonObject.getString("status");
                    String pkg_name = jsonObject.getString("pkg_name");
                    PluginsModel pluginsModel = new PluginsModel();
                    pluginsModel.setApk_url(apk_url);
                    pluginsModel.setName(name);
                    pluginsModel.setPlaystore_url(playstoreUrl);
                    pluginsModel.setVersion(Long.valueOf(version));
                    pluginsModel.setStatus(Boolean.parseBoolean(status));
                    pluginsModel.setPkg_name(pkg_name);
                    pluginModels.add(pluginsModel);
                }
            } catch (Exception exception) {
                Log.d(TAG, "sendPluginintodb: catch:" + exception.getMessage());
            }

            if (pluginModels != null && !pluginModels.isEmpty()) {
                // Replaces every stored plugin with the parsed list off the UI thread; an empty
                // list leaves storage untouched.
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        ContentRepository.init(activity).deleteAllPlugins();
                        ContentRepository.init(activity).savePlugins(pluginModels);
                        return null;
                    }
                }.execute();
            }
        }

    }

    /**
     * Filled by savePlugins and handed to the repository as the new stored plugin set.
     */
    public ArrayList<PluginsModel> pluginModels = new ArrayList<>();
}
