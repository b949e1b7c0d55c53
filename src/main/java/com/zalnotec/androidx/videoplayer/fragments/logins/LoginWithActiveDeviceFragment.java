/*
 * Runs activation-code login: the submit handler checks that a code was entered and looks up the
 * device's public IP in the background, then checkDeviceCode asks a repository whether the code is
 * unused. An unused code, or a used one the user confirms in a dialog, is posted to the verify URL
 * through verifyCallback, whose success posts to the playlist URL through activationCallback,
 * which saves each returned playlist as a connection. Both callbacks set flags in onResponse and
 * read them in onSuccess, so they expect onResponse to run first. checkConnectionsAndFinish ends
 * both the code path and the add-playlist path by opening the next screen and finishing the
 * activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.DeviceInfoKt;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogBuilder;
import unnamed.DeviceCodeResult;
import unnamed.HttpFetcher;
import unnamed.JsonRequestTask;
import unnamed.LoginNavigator;
import unnamed.DeviceIdentity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ProfileStore;
import unnamed.StringChecks;
import unnamed.StringUtils2;
import unnamed.UniversalCodeLoginRepository;
import kotlin.Unit;
import okhttp3.RequestBody;

/**
 * use factor method to create instance.
 */
public class LoginWithActiveDeviceFragment extends Fragment {
    public static final String logTag = "LoginWithActiveDevicFrg";
    public static final String argParam1Key = "param1";
    public static final String argParam2Key = "param2";
    /**
     * Parameter names for the request bodies built in the two callbacks; they are static and not
     * final, so reassigning one changes the requests of every instance.
     */
    public static String deviceCodeKey = "device_code";
    public static String macAddressKey = "mac_address";
    public static String ipAddressKey = "ip_address";
    public static String deviceTypeKey = "device_type";
    public static String macTypeKey = "mac_type";
    public static String platformKey = "platform";
    public static String appNameKey = "app_name";
    public static String macIdKey = "mac_id";
    public static String macKeyKey = "mac_key";

    public TextView stepsText;
    public TextView submitCodeButton;
    public TextView addPlaylistButton;
    public TextInputEditText activeCodeInput;
    public ProgressBar progressBar;
    public String argParam1Value;
    public String argParam2Value;
    /**
     * Copied from the input field on each submit and read by the code check, both request bodies,
     * every saved playlist and the stored active-code preference.
     */
    public String activeCode = "";
    /**
     * Holds the loopback default until the IP lookup's onPostExecute replaces it with the lookup
     * result, before the verify request body reads it.
     */
    public String ipAddress = "127.0.0.1";
    /**
     * Written by verifyCallback.onResponse and read by verifyCallback.onSuccess to choose between
     * continuing and resetting the form.
     */
    public boolean codeVerified = false;
    public ProfileStore sessionHelper;
    public CustomLoginActivity loginActivity;
    /**
     * Read once when the fragment object is created, so later config changes do not reach this
     * instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Written by activationCallback.onResponse and read by its onSuccess.
     */
    public boolean activationSucceeded = false;
    /**
     * Null when the verify response had no pending_device_limit key, which suppresses the
     * device-limit toast; otherwise the number sent, or -1 when that value is not a number.
     */
    public Integer pendingDeviceLimit = null;
    public ImageView qrCodeView;

    public LoginWithActiveDeviceFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static LoginWithActiveDeviceFragment newInstance(String param1, String param2) {
        LoginWithActiveDeviceFragment fragment = new LoginWithActiveDeviceFragment();
        Bundle args = new Bundle();
        args.putString(argParam1Key, param1);
        args.putString(argParam2Key, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = ProfileStore.Companion.getInstance();
        // The cast throws ClassCastException if the host is any other activity, and
        // requireActivity throws IllegalStateException when the fragment is not attached.
        loginActivity = (CustomLoginActivity) requireActivity();
        if (getArguments() != null) {
            argParam1Value = getArguments().getString(argParam1Key);
            argParam2Value = getArguments().getString(argParam2Key);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_login_with_activate_device, container, false);

        bindViews(root);

        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "Login With Activate device");

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fills the step and legal texts from the remote config and installs both button listeners;
     * all view fields are assigned here, so the listeners and callbacks need onCreateView to have
     * run.
     */
    private void bindViews(View root) {
            stepsText = (TextView) root.findViewById(R.id.txtSteps);
            submitCodeButton = (TextView) root.findViewById(R.id.btnLoginCodeSubmit);
            addPlaylistButton = (TextView) root.findViewById(R.id.btnLoginAddPlaylist);
            progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
            qrCodeView = root.findViewById(R.id.imgQrCode);
            activeCodeInput = (TextInputEditText) root.findViewById(R.id.edtLoginActiveCode);

            // When activation is disabled the startup message is shown, or a fixed fallback when
            // it is empty, and the add-playlist button is hidden further down.
            if (UtilMethods.isActivationDisabled(remoteConfig)) {
                new StringBuilder().append("bindView: ").append(remoteConfig.getStartupMsg());
                if (!StringUtils2.isEmpty(remoteConfig.getStartupMsg())) {
                    stepsText.setText(String.format("%s", remoteConfig.getStartupMsg()));
                } else {
                    stepsText.setText("Contact Administrator For Activation Code");
                }
            } else {
                // The %s format turns a null activation step into the text null rather than
                // throwing.
                stepsText.setText(String.format("%s", remoteConfig.getActivation_step()));
            }

            // The legal text is parsed as HTML and shown only on television devices, and only when
            // the config holds a non-empty message.
            if (!StringChecks.isEmptyString(remoteConfig.getLegal_msg()) && UtilMethods.isTelevision(loginActivity)) {
                TextView txtLegalMsg = (TextView) root.findViewById(R.id.txtLegalMsg);
                txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
            }

            // The submit button is hidden and the progress bar shown before any network work, so a
            // second tap cannot start a parallel attempt until a failure path shows the button
            // again.
            submitCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isActiveCodeValid()) {
                        DeviceInfoKt.getAnalytics().logEvent(LoginWithActiveDeviceFragment.this, "code submit");
                        submitCodeButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // The code is captured here, so edits made to the field while the requests
                        // run do not change this attempt.
                        activeCode = activeCodeInput.getText().toString();
                        BackgroundTask<String, String> task = new BackgroundTask<String, String>() {
                            @Override
                            public String doInBackground(String... strings) {
                                // Looks up the public IP via the configured check-ip service, then ipstack
                                String actualIp = "127.0.0.1";
                                try {
                                    HttpFetcher fetcher = new HttpFetcher();

                                    // The lookup runs only when check_ip is non-empty, is not #,
                                    // contains http, and an ip-stack key exists; with check_ip set
                                    // to # the task returns 127.0.0.1.
                                    if (!remoteConfig.getCheck_ip().equals("") && !remoteConfig.getCheck_ip().equals("#") && remoteConfig.getCheck_ip().contains("http") && !remoteConfig.getIp_stack_key().isEmpty()) {

                                        String ipResponse = fetcher.fetch(remoteConfig.getCheck_ip());
                                        JSONObject ipJson = new JSONObject(ipResponse);
                                        // The first service's ip field, when present, becomes the
                                        // address passed to the second lookup.
                                        if (ipJson.has("ip"))
                                            actualIp = ipJson.getString("ip");

                                        if (actualIp != null && !actualIp.equals("")) {
                                            String ipStackResponse = fetcher.fetch("http://api.ipstack.com/" + actualIp + "?access_key=" + remoteConfig.getIp_stack_key());
                                            JSONObject ipStackJson = new JSONObject(ipStackResponse);
                                            // The second lookup replaces the address only when its
                                            // response has an ip field; otherwise the first
                                            // service's value is kept.
                                            if (ipStackJson.has("ip"))
                                                actualIp = ipStackJson.getString("ip");
                                        }
                                    }

                                } catch (Exception e) {
                                    // Any network or JSON exception ends the lookup with whatever
                                    // address was set so far, so a failing second call still keeps
                                    // the first service's result.
                                    new StringBuilder().append("doInBackground: catch:").append(e.getMessage());
                                }

                                return actualIp;
                            }

                            @Override
                            public void onPostExecute(@Nullable String s) {
                                super.onPostExecute(s);
                                // ipAddress is set before checkDeviceCode starts, so the later
                                // verify request body carries the looked-up address.
                                ipAddress = s;
                                checkDeviceCode();
                            }
                        };
                        task.execute();
                    }
                }
            });

            addPlaylistButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceInfoKt.getAnalytics().logEvent(LoginWithActiveDeviceFragment.this, "Add pl");
                    // This path sets both activation flags without checking any code and then
                    // routes on the saved connections.
                    MyApplication.getInstance().getPrefManager().setActivationInProgress(true);
                    MyApplication.getInstance().getPrefManager().setActivationActive(true);
                    checkConnectionsAndFinish();
                }
            });

            // Hides the add-playlist path whenever activation is disabled, matching the step-text
            // branch above.
            if (remoteConfig != null && UtilMethods.isActivationDisabled(remoteConfig)) {
                addPlaylistButton.setVisibility(View.GONE);
            }
    }

    /**
     * Counts saved connections off the main thread; with at least one it opens the playlist
     * screen, otherwise the login-option screen, and finishAffinity is called after the new screen
     * is started.
     */
    private void checkConnectionsAndFinish() {
        new BackgroundTask<Void, Boolean>() {
            @Override
            public void onPostExecute(Boolean hasConnections) {
                super.onPostExecute(hasConnections);
                // Boolean.TRUE.equals treats a null result as false, so a missing answer leads to
                // the login-option screen.
                if (Boolean.TRUE.equals(hasConnections)) {
                    LoginNavigator.openUserPlaylist(loginActivity, false);
                } else {
                    LoginNavigator.openNewTVLoginOption(loginActivity, false);
                }
                loginActivity.finishAffinity();
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                return !ContentRepository.init(loginActivity).getAllConnections().isEmpty();
            }
        }.execute();
    }

    public final boolean isActiveCodeValid() {
        // Only an empty field fails, so a code of two spaces has length 2 and passes; on failure
        // the error is shown on the field and focus moves to it.
        if (activeCodeInput.getText().toString().length() <= 0) {
            activeCodeInput.setError("Code can't be empty!");
            activeCodeInput.requestFocus();
            return false;
        }

        return true;
    }

    // Checks the entered code together with the device's MAC address in the background
    public final void checkDeviceCode() {
        // The code is copied into a local so the background task uses the value current when the
        // check starts.
        String deviceCode = activeCode;
        BackgroundTask<String, DeviceCodeResult> checkTask = new BackgroundTask<String, DeviceCodeResult>() {
            @Override
            public DeviceCodeResult doInBackground(String... params) {
                return UniversalCodeLoginRepository.getInstance()
                        .checkDeviceCodeBlocking(deviceCode, DeviceIdentity.INSTANCE.getMacAddress());
            }

            @Override
            public void onPostExecute(@Nullable DeviceCodeResult outcome) {
                // Skips the outcome once the fragment is detached, because handling it calls
                // getString and touches the views.
                if (!isAdded()) {
                    return;
                }
                applyDeviceCodeOutcome(outcome);
            }
        };
        checkTask.execute();
    }

    /**
     * A Fresh outcome whose isFresh is true goes straight to verification with the progress bar
     * still showing; a Fresh outcome marked as used restores the button and asks before taking
     * over the code; any other outcome, including null, ends in a toast.
     */
    public final void applyDeviceCodeOutcome(@Nullable DeviceCodeResult outcome) {
        if (outcome instanceof DeviceCodeResult.Fresh) {
            DeviceCodeResult.Fresh inUse = (DeviceCodeResult.Fresh) outcome;
            if (inUse.isFresh()) {
                requestVerifyDevice();
                return;
            }
            submitCodeButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            new DialogBuilder.Builder()
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.this_code_is_already_used_if_you_continue_it_will_be_removed_from_the_previous_app_do_you_want_to_proceed))
                    .setPositiveButton(getString(R.string.yes), this::showVerifyProgress)
                    .setNegativeButton(getString(R.string.no), () -> Unit.INSTANCE)
                    .show(loginActivity);
            return;
        }

        submitCodeButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Only an Error outcome carries a message; null or any other subtype gives null here,
        // which falls through to the fixed text below.
        String failureMessage = outcome instanceof DeviceCodeResult.Error
                ? ((DeviceCodeResult.Error) outcome).getMessage()
                : null;
        // An Error whose message is empty also shows the fixed text, the same as a null outcome.
        String displayMessage = StringUtils2.isEmpty(failureMessage)
                ? "Something went wrong while checking device code"
                : failureMessage;
        Toast.makeText(loginActivity, displayMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * This returns Unit.INSTANCE so the method fits as the dialog's positive-button callback.
     */
    public final Unit showVerifyProgress() {
        // The button is hidden again because applyDeviceCodeOutcome made it visible before showing
        // the dialog.
        submitCodeButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requestVerifyDevice();
        return Unit.INSTANCE;
    }

    public final void requestVerifyDevice() {
        // The verify URL comes from the remote config, and verifyCallback is passed with it; its
        // getRequestBody builds the device fields sent for this step.
        String url = remoteConfig.getVerifyDevice();
        new JsonRequestTask(loginActivity, JsonRequestTask.POST, url, null, verifyCallback).execute();
    }

    /**
     * Parses the playlist response, records in preferences whether any playlists came back, saves
     * each embedded playlist through savePlaylistToDatabase and sets activationSucceeded for
     * onSuccess.
     */
    public ApiCallback activationCallback = new ApiCallback() {
        @Override
        public void onResponse(@Nullable String feedback) {
            new StringBuilder().append("dataInterfaceForPlayList parseJson: ").append(feedback).toString();
            try {
                if (!StringUtils2.isEmpty(feedback)) {
                    JSONObject top = new JSONObject(feedback);
                    // success is compared as text ignoring case, so both "true" and a JSON boolean
                    // true, which getString turns into the text true, count as success.
                    if (top.has("success") && top.getString("success").equalsIgnoreCase("true")) {
                        activationSucceeded = true;
                        // A success response whose data is missing or not an array still sets
                        // activationSucceeded, but records that there are no playlists.
                        if (top.has("data") && (top.get("data") instanceof JSONArray)) {
                            MyApplication.getInstance().getPrefManager().setHasPlaylists(true);
                            JSONArray arr = top.getJSONArray("data");
                            if (arr.length() > 0) {
                                MyApplication.getInstance().getPrefManager().setHasPlaylists(true);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = arr.getJSONObject(i);
                                    // getString throws when any of these keys is missing, which
                                    // jumps to the catch below, ends the loop and sets
                                    // activationSucceeded false, while entries already saved stay
                                    // saved.
                                    String id = obj.getString("id");
                                    String user_id = obj.getString("user_id");
                                    String playlist_id = obj.getString("playlist_id");
                                    String device_id = obj.getString("device_id");
                                    String created_at = obj.getString("created_at");
                                    String updated_at = obj.getString("updated_at");
                                    String deleted_at = obj.getString("deleted_at");

                                    // Entries without a playlist object are skipped without saving
                                    // anything.
                                    if (obj.has("playlist") && (obj.get("playlist") instanceof JSONObject)) {
                                        JSONObject pobj = obj.getJSONObject("playlist");
                                        savePlaylistToDatabase(pobj);
                                    }
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setHasPlaylists(false);
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setHasPlaylists(false);
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setHasPlaylists(false);
                        if (top.has("error")) {
                            String error = top.getString("error");
                            activationSucceeded = false;
                        }
                    }
                } else {
                    activationSucceeded = false;
                    MyApplication.getInstance().getPrefManager().setHasPlaylists(false);
                }
            } catch (Exception e) {
                // Any parse failure marks activation as failed, which makes onSuccess reset the
                // flags and show the expired message.
                e.printStackTrace();
                activationSucceeded = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(@Nullable String error, int code) {

        }

        @Override
        public void onSuccess() {
            // On success the code is saved and both activation flags are set before the
            // device-limit toast and navigation.
            if (activationSucceeded) {
                MyApplication.getInstance().getPrefManager().saveDeviceActiveCode(activeCode);
                MyApplication.getInstance().getPrefManager().setActivationInProgress(true);
                MyApplication.getInstance().getPrefManager().setActivationActive(true);
                if (pendingDeviceLimit != null) {
                    // A limit of 0 or the -1 fallback gives the last-device message; a limit of 3
                    // gives the plural message with 3 filled in.
                    if (pendingDeviceLimit <= 0) {
                        Toast.makeText(loginActivity, R.string.device_limit_last_device_code, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(loginActivity, getResources().getQuantityString(R.plurals.device_limit_remaining, pendingDeviceLimit, pendingDeviceLimit), Toast.LENGTH_LONG).show();
                    }
                }
                checkConnectionsAndFinish();
            } else {
                // Failure shows the submit button again and clears both activation flags so the
                // user can retry.
                submitCodeButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                MyApplication.getInstance().getPrefManager().setActivationInProgress(false);
                MyApplication.getInstance().getPrefManager().setActivationActive(false);
                Toast.makeText(loginActivity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
            }
        }
        public void onFailure() {
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            RequestBody requestBody = new ApiRequests.ApiRequestBuilder()
                    .setEndpoint(ApiRequests.ENDPOINT_DEVICE_CODE)
                    .addParam(deviceCodeKey, activeCode)
                    .build();
            return requestBody;
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Parses the verify response into codeVerified and pendingDeviceLimit; onSuccess then either
     * starts the playlist request or resets the form.
     */
    public ApiCallback verifyCallback = new ApiCallback() {
        @Override
        public void onResponse(@Nullable String feedback) {
            new StringBuilder().append("parseJson: called string:").append(feedback).toString();
            try {
                if (!StringUtils2.isEmpty(feedback)) {
                    JSONObject top = new JSONObject(feedback);
                    // As in the playlist response, success matches the text true ignoring case, so
                    // a boolean true also counts.
                    if (top.has("success") && top.getString("success").equalsIgnoreCase("true")) {
                        codeVerified = true;
                        // With the key absent the limit is null and no toast follows; a value of 2
                        // or the string "2" gives 2; a non-numeric value such as x gives -1
                        // through optInt's fallback.
                        pendingDeviceLimit = top.has("pending_device_limit") ? top.optInt("pending_device_limit", -1) : null;

                    } else {
                        codeVerified = false;
                    }
                } else {
                    codeVerified = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                codeVerified = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            new StringBuilder().append("parseJson: called InputStream:").append(inputStream).toString();
        }

        @Override
        public void onError(@Nullable String error, int code) {

        }

        @Override
        public void onSuccess() {
            // The progress bar stays visible through the playlist request; it is cleared later
            // only by navigation or by the failure branch of activationCallback.
            if (codeVerified) {
                Toast.makeText(loginActivity, "Code verified successfully", Toast.LENGTH_SHORT).show();
                // The login type is recorded before the playlist request starts, so it is set even
                // if that request later fails.
                DeviceInfoKt.touchAppName("Login With ACTIVATE DEVICE", loginActivity);
                sessionHelper.setLoginType("Activate");
                String url = remoteConfig.getPlaylist();
                new JsonRequestTask(loginActivity, JsonRequestTask.POST, url, null, activationCallback).execute();
            } else {
                submitCodeButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                MyApplication.getInstance().getPrefManager().setActivationInProgress(false);
                MyApplication.getInstance().getPrefManager().setActivationActive(false);
                Toast.makeText(loginActivity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
            }
        }
        // Marks the code as not verified and leaves the submit button hidden with the progress bar
        // shown.
        public void onFailure() {
            codeVerified = false;
            submitCodeButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @NonNull
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder()
                    .setEndpoint(ApiRequests.ENDPOINT_DEVICE_CODE)
                    .addParam(deviceCodeKey, activeCode)
                    .addParam(macAddressKey, DeviceIdentity.INSTANCE.getMacAddress())
                    .addParam(ipAddressKey, ipAddress)
                    .addParam(deviceTypeKey, DeviceInfoKt.getDeviceInfo())
                    .addParam(macTypeKey, DeviceInfoKt.getNetworkType(loginActivity))
                    .addParam(platformKey, "Android")
                    .addParam(appNameKey, loginActivity.getResources().getString(R.string.app_name))
                    .build();
        }
    };

    /**
     * Builds one connection from a playlist object: a portal connection when dns holds a value,
     * otherwise a playlist connection built from m3u_url; both carry the active code and the login
     * type ACTIVATE_DEVICE.
     */
    private void savePlaylistToDatabase(JSONObject pobj) {
        try {
            // All fourteen keys are read with getString, so a missing one throws, is caught at the
            // end of this method, and only this playlist is skipped while the caller's loop goes
            // on.
            String id = pobj.getString("id");
            String iduser = pobj.getString("user_id");
            String playlist_name = pobj.getString("playlist_name");
            String type = pobj.getString("type");
            String dns = pobj.getString("dns");
            String username = pobj.getString("username");
            String password = pobj.getString("password");
            String m3u_url = pobj.getString("m3u_url");
            String epg = pobj.getString("epg");
            String user_agent = pobj.getString("user_agent");
            String status = pobj.getString("status");
            String created_at = pobj.getString("created_at");
            String updated_at = pobj.getString("updated_at");
            String deleted_at = pobj.getString("deleted_at");
            // Android's getString turns a JSON null into the text null, so dns set to null takes
            // the playlist branch just like an empty dns.
            if (dns != null && !dns.isEmpty() && !dns.equalsIgnoreCase("null")) {
                ConnectionInfoModel model = new ConnectionInfoModel();
                model.setFriendly_name(playlist_name);
                model.setDomain_url(UtilMethods.formatUrl(dns));
                model.setUsername(username);
                model.setPassword(password);
                model.setType("portal");
                model.setEpg_mode("Normal");
                model.setEpg_offset("0");
                model.setGroup_channel_numbering("Yes");
                model.setOnline(false);
                model.setExpire_date(-1L);
                model.setDeviceActiveCode(activeCode);
                model.setLoginType("ACTIVATE_DEVICE");
                model.setMultiProfile(CustomLoginActivity.isMultiProfileEnabled(remoteConfig.getMulti_profile()));
                model.setSubProfileEnabled(CommonMethods.isSubUserProfileEnabled(remoteConfig));

                model.setXstreamDNSID(id);
                model.setXstreamDNSTitle(playlist_name);
                // The per-content DNS fields are optional; a missing key gives an empty string,
                // which is passed through formatUrl like the main dns.
                model.setLive_dns(UtilMethods.formatUrl(pobj.optString("live_dns", "")));
                model.setMovie_dns(UtilMethods.formatUrl(pobj.optString("movie_dns", "")));
                model.setSeries_dns(UtilMethods.formatUrl(pobj.optString("series_dns", "")));
                model.setEpg_dns(UtilMethods.formatUrl(pobj.optString("epg_dns", "")));
                model.setCatchup_dns(UtilMethods.formatUrl(pobj.optString("catchup_dns", "")));
                model.setSport_guide_dns(UtilMethods.formatUrl(pobj.optString("sport_guide_dns", "")));
                // An empty or missing agent leaves the model's default user agent unchanged.
                if (user_agent != null && !user_agent.isEmpty()) {
                    model.setUser_agent(user_agent);
                }
                // The finished model is handed to the repository's updateConnection, the same call
                // the playlist branch uses.
                ContentRepository.init(loginActivity).updateConnection(model);
            } else {
                ConnectionInfoModel model = new ConnectionInfoModel();
                model.setFriendly_name(playlist_name);
                // The M3U address fills two fields: formatted as the domain, and unformatted as
                // the EPG URL.
                model.setDomain_url(UtilMethods.formatUrl(m3u_url));
                model.setEpg_url(m3u_url);
                model.setVod_url("");
                model.setType("playlist");
                model.setEpg_mode("Normal");
                model.setEpg_offset("0");
                model.setGroup_channel_numbering("Yes");
                model.setOnline(false);
                model.setExpire_date(-1L);
                model.setDeviceActiveCode(activeCode);
                model.setLoginType("ACTIVATE_DEVICE");
                model.setMultiProfile(CustomLoginActivity.isMultiProfileEnabled(remoteConfig.getMulti_profile()));
                model.setSubProfileEnabled(CommonMethods.isSubUserProfileEnabled(remoteConfig));

                model.setXstreamDNSID(id);
                model.setXstreamDNSTitle(playlist_name);
                if (user_agent != null && !user_agent.isEmpty()) {
                    model.setUser_agent(user_agent);
                }
                ContentRepository.init(loginActivity).updateConnection(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
