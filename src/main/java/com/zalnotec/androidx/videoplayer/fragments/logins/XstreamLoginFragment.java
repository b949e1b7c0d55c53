/*
 * Logs a user in with a username and password against DNS servers listed in the remote config,
 * walking the list entry by entry in manual mode and using a server picked from a dialog in
 * auto-login mode. On a click, or when a stored connection is found at start-up, a background task
 * resolves any redirect of the server's player_api.php address. The main thread then posts the
 * credentials either to that address or, when OneStream is enabled, to its auth path. The two
 * callback builders parse the reply, persist a connection record and its user info, and on failure
 * fall back first to one GET request and then to the next DNS entry. These asynchronous steps
 * share state through dnsIndex, dnsCount, tryGetMethod, dnsFailed and apiUrl. A successful login
 * keeps or clears the remembered credentials and moves on to the sub-profile, fetch or dashboard
 * screen.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.StringUtils2;
import unnamed.DeviceInfoKt;
import unnamed.ApiRequests;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.ConnectionUtils;
import unnamed.DialogCallbacks;
import unnamed.DnsSyncUtils;
import unnamed.JsonRequestTask;
import unnamed.MediaInfoLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.PlaylistRepository;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;

public class XstreamLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Used as the prefix of the callbacks' log tags, so every login-attempt line can be filtered
     * together.
     */
    public static final String TAG = "XstreamLoginFragment123";
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    private EditText usernameInput;
    private EditText passwordInput;
    private TextView loginButton;
    private CustomLoginActivity activity;
    private String sessionToken = "";
    private ProfileStore profileStore;
    private RemoteConfigModel remoteConfig;
    ProgressBar loginProgress, mainProgress;
    /**
     * Full player_api.php URL of the latest attempt. It is set before any OneStream rewrite, so
     * the GET fallbacks always append the credentials to the player_api.php form of the address.
     */
    private String apiUrl = "";
    private String pendingUrl = "";
    /**
     * Rebuilt from the remote config each time loadRemoteConfig runs. Its order is the order in
     * which manual logins try servers, with dnsIndex pointing at the current entry.
     */
    private ArrayList<DnsModel> dnsList;
    /**
     * dnsCount is the list size for manual logins, but ConnectionsLoadTask sets it to 1 when
     * retrying a stored connection. From index 0, one failure then makes dnsIndex 1 == dnsCount,
     * which ends the cycle and shows the form instead of walking the other servers.
     */
    private int dnsCount, dnsIndex = 0;
    private AppCompatCheckBox rememberMeCheckBox;
    private TextView rememberMeText, vpnButton;
    /**
     * initViews overwrites this default from whether a username was remembered. saveAndNavigate
     * decides by rememberMeLayout's selected state, not by this flag.
     */
    private boolean rememberMe = true;
    private String statusMessage = "";
    private LinearLayout mainDataLayout, rememberMeLayout;
    private FrameLayout vpnLayout;
    private ImageView logoImage;
    /**
     * Expiry in seconds since the epoch. -1 marks a OneStream account with no expiry.
     * buildConnectionModel copies it, so it must be parsed from the reply before the connection is
     * built.
     */
    private long expiryDate;
    private boolean autoLogin = false;
    private String username;
    private String password;
    /**
     * Filled from server_info.timezone and copied into each connection built afterwards.
     */
    private String timeZone="";
    private String firstParam;
    private String secondParam;
    /**
     * Set by ConnectionsLoadTask for a stored connection, or by the first successful reply. Both
     * callbacks assign it only while it is null, so a connection loaded at start-up wins over the
     * one a reply builds. onClick clears it before each manual attempt.
     */
    private ConnectionInfoModel currentConnection;
    /**
     * Set when the single GET retry has been used or requested for the current server; onResponse
     * clears it when a reply arrives.
     */
    private boolean tryGetMethod = false;
    /**
     * Once true, onSuccess will not start another GET retry for this server. It is cleared when
     * the cycle moves to the next DNS entry.
     */
    private boolean dnsFailed = false;
    private boolean isOneStream = false;
    /**
     * Filled from the OneStream auth_token and stored into connections built after that reply.
     */
    private String oneStreamToken = "";
    /**
     * Identify the DNS entry being tried. buildConnectionModel copies them and uses dnsId to find
     * the entry whose DNS settings are applied to the connection.
     */
    private String dnsId, dnsTitle;
    private View refreshDnsButton;
    /**
     * Greys out and disables the refresh button while the config is downloaded again. On success
     * it re-reads the config so dnsList is rebuilt. The button is re-enabled on both outcomes, so
     * a failed download never leaves it dead.
     */
    private void onRefreshDnsClicked(View btnRefreshDns, View v) {
        DeviceInfoKt.getAnalytics().logEvent(this, "refresh dns");
        btnRefreshDns.setClickable(false);
        btnRefreshDns.setFocusable(false);
        btnRefreshDns.setAlpha(0.5f);
        // When the activity is usable the address is the app API endpoint followed by the stored
        // app code; otherwise it is the main config URL from the current config.
        String baseMainUrl = UtilMethods.isContextUsable(activity)
                ? remoteConfig.getApp_api_endpoint() + MyApplication.getInstance().getPrefManager().getAppCode()
                : remoteConfig.getMain_config_url();
        new MediaInfoLoader().loadFromUrl(activity, baseMainUrl, new ApiCallback() {

            @Override
            public void onSuccess() {
                // Runs before the button is re-enabled. loadRemoteConfig may also start
                // ConnectionsLoadTask, which can begin an automatic login with the new DNS list.
                reloadRemoteConfig();
                btnRefreshDns.setFocusable(true);
                btnRefreshDns.setClickable(true);
                btnRefreshDns.setAlpha(1f);
            }

            @Override
            public void onError(String message, int code) {
                btnRefreshDns.setFocusable(true);
                btnRefreshDns.setClickable(true);
                btnRefreshDns.setAlpha(1f);
            }
        }, null);
    }

    public XstreamLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment XstreamLoginFragment.
     */
    public static XstreamLoginFragment newInstance(String param1, String param2) {
        XstreamLoginFragment fragment = new XstreamLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared profile store; the success paths record the login type in it.
        profileStore = ProfileStore.Companion.getInstance();
        // The host must be a CustomLoginActivity, or this cast throws ClassCastException. Its
        // connectionUid, playlistId and logoutOrSwitch fields steer editing, cloud sync and
        // start-up behaviour.
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isOneStream = UtilMethods.isOneStreamEnabled(MyApplication.getRemoteConfig());
        // A null or any other value leaves manual mode, in which failures move on through dnsList.
        autoLogin = firstParam != null && firstParam.equalsIgnoreCase("true");
        View root = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        // initViews must run first: loadRemoteConfig writes to logoImage, mainDataLayout and
        // mainProgress, which initViews looks up. isOneStream is set above, before any request can
        // start.
        initViews(root);
        loadRemoteConfig();
        // refreshDnsButton is looked up by initViews, so the listener can only be attached after
        // it; setRefreshListener skips a layout without the button.
        setRefreshListener(refreshDnsButton);
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "Login With Xstream Login");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks up the views and pre-fills the remembered credentials. When an existing playlist is
     * being edited, it later replaces them with that playlist's stored username and password. It
     * also wires the remember-me, legal-message and VPN controls.
     */
    private void initViews(View root) {
        vpnLayout = root.findViewById(R.id.fl_vpn);
        vpnButton = root.findViewById(R.id.btn_vpn);
        usernameInput = root.findViewById(R.id.et_user_name);
        passwordInput = root.findViewById(R.id.et_password);
        loginButton = root.findViewById(R.id.btn_login);
        rememberMeText = root.findViewById(R.id.txt_remember);
        loginProgress = root.findViewById(R.id.progress_login);
        mainProgress = root.findViewById(R.id.progress_main);
        mainDataLayout = root.findViewById(R.id.ll_main_data);
        logoImage = root.findViewById(R.id.app_logo);
        rememberMeLayout = root.findViewById(R.id.sf_linear);
        rememberMeCheckBox = root.findViewById(R.id.cb_rememberme);
        refreshDnsButton = root.findViewById(R.id.btnRefreshDns);
        // Remembered credentials come from preferences. They may be empty strings when nothing was
        // saved.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());
        long editUid = activity.connectionUid;
        // A uid above 0 means an existing playlist is being edited. Its record is read off the
        // main thread, and the fields are overwritten only when a record is found.
        if (editUid > 0) {
            new BackgroundTask<Void, ConnectionInfoModel>() {
                @Override
                public ConnectionInfoModel doInBackground(Void... voids) {
                    return ContentRepository.init(activity)
                            .getConnectionByUid(editUid);
                }

                @Override
                public void onPostExecute(ConnectionInfoModel connection) {
                    super.onPostExecute(connection);
                    if (connection != null &&
                            getUsernameInput() != null &&
                            getPasswordInput() != null) {
                        getUsernameInput().setText(connection.getUsername());
                        getPasswordInput().setText(connection.getPassword());
                    }
                }

            }.execute();
        }
        // Flips the rememberMe flag and mirrors it on the checkbox. It does not change
        // rememberMeLayout's selection.
        rememberMeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRememberMe(!isRememberMe());
                getRememberMeCheckBox().setChecked(isRememberMe());
            }
        });
        RemoteConfigModel remoteConfigModel  = MyApplication.getRemoteConfig();
        // The legal text is shown only when the config has a non-empty message and the activity
        // allows it. The message is rendered as HTML.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.isLegalMessageEnabled(activity)) {
            TextView txtLegalMsg = root.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }

        loginButton.setOnClickListener(this);
        // Toggles the layout's selected state. saveAndNavigate reads that state to keep or clear
        // the stored credentials after a successful login.
        rememberMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rememberMeLayout.isSelected()) {
                    rememberMeLayout.setSelected(false);
                    setRememberMe(true);
                } else {
                    rememberMeLayout.setSelected(true);
                    setRememberMe(false);
                }
            }
        });
        // A returning user who had a username remembered starts with remembering switched on.
        // Otherwise it starts off.
        if (!MyApplication.getInstance().getPrefManager().getSavedUsername().isEmpty()) {
            rememberMeLayout.setSelected(true);
            rememberMe = true;
        } else {
            rememberMeLayout.setSelected(false);
            rememberMe = false;
        }

        // Opens the settings activity on its VPN screen, passing the request name and tag that
        // activity reads.
        vpnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoKt.getAnalytics().logEvent(XstreamLoginFragment.this, "vpn");
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.REQ_NAME_VPN);
                intent.putExtra("req_tag", 19);
                getContext().startActivity(intent);
            }
        });
        // The VPN frame is shown or hidden only after all views are bound.
        checkVpnConfig();
    }

    /**
     * Shows the VPN entry only when the config switches VPN on and a VPN is available for it.
     * Every other case hides the frame.
     */
    private void checkVpnConfig() {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (remoteConfigModel.isIs_vpn_on()) {
            if (UtilMethods.isVpnAvailable(remoteConfigModel)) {
                vpnLayout.setVisibility(View.VISIBLE);
                vpnLayout.setOnClickListener(v -> {
                    DeviceInfoKt.getAnalytics().logEvent(XstreamLoginFragment.this, "vpn");
                    Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("req_name", AppConstants.REQ_NAME_VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);

                });

            } else {
                vpnLayout.setVisibility(View.GONE);
            }

        } else {
            vpnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error appears per
     * click. An empty username is reported even if the password also contains a space. "ab c" with
     * a valid password gets the invalid-username error.
     */
    private boolean validateInputs() {
        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        // Only the login button is registered with this listener; other controls use their own
        // listeners.
        int id = view.getId();
        if (id == R.id.btn_login) {
            if (validateInputs()) {
                DeviceInfoKt.getAnalytics().logEvent(this, "login");
                DeviceInfoKt.touchAppName("Xstream Login", activity);
                // Clears the previous attempt's connection and fallback flags so they cannot leak
                // into this one.
                currentConnection = null;
                tryGetMethod = false;
                dnsFailed = false;
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                // Manual mode starts at the current dnsIndex, which is 0 on first use and after a
                // full failed cycle. Auto-login asks the user to pick a server instead.
                if (!autoLogin) {
                    if (dnsList != null && !dnsList.isEmpty()) {
                        dnsCount = dnsList.size();
                        // The id and title of the entry being tried are kept for
                        // buildConnectionModel.
                        dnsId = dnsList.get(dnsIndex).getDnsID();
                        dnsTitle = dnsList.get(dnsIndex).getDnsTitle();
                        // onPreExecute updates the UI, doInBackground follows the redirect off the
                        // main thread, and onPostExecute sends the login request on the main
                        // thread.
                        new BackgroundTask<Void, Void>() {
                            String playerApiUrl;

                            String baseUrl;

                            {
                                // The instance initializer runs when the task is built, on the
                                // click thread, so the URL is fixed to the entry at dnsIndex at
                                // click time.
                                baseUrl = dnsList.get(dnsIndex).getmUrl();
                                playerApiUrl = dnsList.get(dnsIndex).getmUrl() + "/player_api.php";
                            }

                            @Override
                            public void onPreExecute() {
                                super.onPreExecute();
                                tryGetMethod = false;
                                dnsFailed = false;
                                loginButton.setVisibility(View.GONE);
                                loginProgress.setVisibility(View.VISIBLE);
                                loginProgress.requestFocus();
                                refreshDnsButton.setAlpha(0.5f);
                                refreshDnsButton.setFocusable(false);
                                refreshDnsButton.setClickable(false);
                            }

                            @Override
                            public Void doInBackground(@NonNull Void... adUrl) {
                                try {
                                    // Follows any redirect of the player_api.php address. On any
                                    // exception the bare base URL, without the path, is used, and
                                    // onPostExecute appends the path back.
                                    playerApiUrl = LiveClassicFragment.resolveRedirect(new URL(playerApiUrl)).toString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    playerApiUrl = baseUrl;
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void s) {
                                super.onPostExecute(s);
                                String url;
                                // "<base>/player_api.php" returned by the redirect is used as is,
                                // and playerApiUrl becomes "<base>". A fallback "<base>", or a
                                // redirect target without the path, gets "/player_api.php"
                                // appended.
                                if (playerApiUrl.contains("/player_api.php")) {
                                    url = playerApiUrl;
                                    playerApiUrl = playerApiUrl.replace("/player_api.php", "");
                                } else {
                                    url = playerApiUrl + "/player_api.php";
                                }
                                UtilMethods.log("XstreamLoginFragment123" + "_auth1234_", url);
                                // Saved before the OneStream rewrite, so a GET fallback still
                                // targets player_api.php.
                                apiUrl = url;
                                // OneStream logs in at another path on the same server:
                                // "<base>/player_api.php" becomes "<base>/play/b2c/v1/auth".
                                if (isOneStream) {
                                    url = url.replace("/player_api.php", "");
                                    url += "/play/b2c/v1/auth";
                                    // The callback receives the resolved base and the DNS entry's
                                    // own URL. The built connection stores them as domain_url and
                                    // resolvebeforedomain.
                                    new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                            null, getCallbackFor(playerApiUrl, baseUrl)
                                    ).execute();
                                } else {
                                    new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                            null, createAuthCallbackFor(playerApiUrl, baseUrl)
                                    ).execute();
                                }
                            }
                        }.execute();
                    } else {
                        // With no DNS entries loaded, no request is made; only the toast appears.
                        Toast.makeText(activity, "Something went wrong, Please try again..", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (dnsList != null && !dnsList.isEmpty()) {
                        // In auto-login mode the chosen index is used directly and dnsIndex is not
                        // touched. In this mode a failure shows the error instead of moving to
                        // another server.
                        XstreamAutoLoginFragment.showDnsServerDialog(activity, new DialogCallbacks.ServerSelectionCallback() {
                            @Override
                            public void onServerSelected(int selectionIndex) {
                                dnsId = dnsList.get(selectionIndex).getDnsID();
                                dnsTitle = dnsList.get(selectionIndex).getDnsTitle();
                                // Same redirect-then-request pipeline as the manual branch, with
                                // the entry fixed to the dialog's selection.
                                new BackgroundTask<Void, Void>() {
                                    String playerApiUrl;
                                    String baseUrl;

                                    {
                                        baseUrl = dnsList.get(selectionIndex).getmUrl();
                                        playerApiUrl = dnsList.get(selectionIndex).getmUrl() + "/player_api.php";
                                    }

                                    @Override
                                    public void onPreExecute() {
                                        super.onPreExecute();
                                        loginButton.setVisibility(View.GONE);
                                        loginProgress.setVisibility(View.VISIBLE);
                                        loginProgress.requestFocus();
                                        refreshDnsButton.setAlpha(0.5f);
                                        refreshDnsButton.setFocusable(false);
                                        refreshDnsButton.setClickable(false);
                                    }

                                    @Override
                                    public Void doInBackground(Void... adUrl) {
                                        try {
                                            playerApiUrl = LiveClassicFragment.resolveRedirect(new URL(playerApiUrl)).toString();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            playerApiUrl = baseUrl;
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Void s) {
                                        super.onPostExecute(s);
                                        String url;
                                        if (playerApiUrl.contains("/player_api.php")) {
                                            url = playerApiUrl;
                                            playerApiUrl = playerApiUrl.replace("/player_api.php", "");
                                        } else {
                                            url = playerApiUrl + "/player_api.php";
                                        }
                                        UtilMethods.log("XstreamLoginFragment123" + "_auth1234_", url);
                                        apiUrl = url;
                                        if (isOneStream) {
                                            url = url.replace("/player_api.php", "");
                                            url += "/play/b2c/v1/auth";
                                            new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                                    null, getCallbackFor(playerApiUrl, baseUrl)
                                            ).execute();
                                        } else {
                                            new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                                    null, createAuthCallbackFor(playerApiUrl, baseUrl)
                                            ).execute();
                                        }
                                    }
                                }.execute();
                            }
                        }, dnsList);
                    } else {
                        Toast.makeText(activity, "Something went wrong, Please try again..", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the callback for the player_api.php login. json_error, status and creix_success are
     * kept per callback instance. onSuccess acts on the json_error and currentConnection that
     * onResponse leaves behind, so it relies on onResponse having run first. Every retry builds a
     * fresh callback, so json_error starts null each time.
     */
    private ApiCallback buildAuthCallback(final String resolvedUrl, final String originalUrl) {
        return new ApiCallback() {
            String json_error = null;
            String status = null;
            boolean creix_success = false;

            @Override
            public RequestBody getRequestBody() {
                return new ApiRequests.ApiRequestBuilder()
                        .setType(ApiRequests.FORM)
                        .addParam("username", getUsername())
                        .addParam("password", getPassword())
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                refreshDnsButton.setAlpha(0.5f);
                refreshDnsButton.setFocusable(false);
                refreshDnsButton.setClickable(false);
                if (loginProgress.getVisibility() != View.VISIBLE) {
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                UtilMethods.log(TAG + "--------------------", "--------------------");
                UtilMethods.log(TAG, "onSuccess:" + "onError");
                UtilMethods.log(TAG, "error:" + error);
                UtilMethods.log(TAG, "errorcode:" + String.valueOf(errorCode));
                UtilMethods.log(TAG, "istrywithgetmethod:" + String.valueOf(tryGetMethod));
                UtilMethods.log(TAG, "current_dns_number:" + String.valueOf(dnsIndex));
                UtilMethods.log(TAG + "--------------------", "--------------------");
                mainProgress.setVisibility(View.GONE);
                // For error codes 5, 0 or 2 the same credentials get one GET request against
                // apiUrl, provided none was tried yet and apiUrl is known. tryGetMethod is a
                // fragment field, so the new callback sees it set and will not retry again.
                if ((errorCode == 5 || errorCode == 0 || errorCode == 2)) {
                    if (!tryGetMethod && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        tryGetMethod = true;
                        LinkedHashMap<String, String> newparams = new LinkedHashMap<>();
                        newparams.put("username", getUsername());
                        newparams.put("password", getPassword());
                        // UtilMethods.appendParams adds username and password, in that order, to
                        // apiUrl as query parameters.
                        new JsonRequestTask(getLoginActivity(), JsonRequestTask.GET, UtilMethods.appendParams(apiUrl, newparams),
                                null, createAuthCallbackFor(resolvedUrl, originalUrl)
                        ).execute();
                        return;
                    }
                }
                // Auto-login tried only the picked server, so the form comes back with the error
                // message.
                if (autoLogin) {
                    mainDataLayout.setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    refreshDnsButton.setAlpha(1f);
                    refreshDnsButton.setFocusable(true);
                    refreshDnsButton.setClickable(true);
                    Toast.makeText(getLoginActivity(), error, Toast.LENGTH_LONG).show();
                } else {
                    // Manual mode moves to the next entry. With three servers, failures at indexes
                    // 0 and 1 retry at 1 and 2. A failure at 2 makes the index 3 == dnsCount,
                    // resets it to 0 and shows the error.
                    dnsIndex = dnsIndex + 1;
                    UtilMethods.log(TAG + "current_dns_number", String.valueOf(dnsIndex));
                    UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsCount));
                    if (dnsIndex == dnsCount) {
                        dnsIndex = 0;
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);
                        Toast.makeText(getLoginActivity(), error, Toast.LENGTH_LONG).show();
                    } else {
                        // Starts the same pipeline again for the entry now at dnsIndex.
                        retryDnsLogin(XstreamLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream stream) {
            }

            @Override
            public void onResponse(String resp) {
                // A null reply leaves json_error null, so onSuccess goes ahead with whatever
                // currentConnection already holds.
                if (resp != null) {
                    try {
                        // A reply arrived, so the GET flag is cleared. The branches below set it
                        // again when the body lacks the expected fields.
                        tryGetMethod = false;
                        JSONObject response_obj = new JSONObject(resp);
                        if (response_obj.has("user_info")) {
                            JSONObject response_jsonObject_user_info = response_obj.getJSONObject("user_info");
                            // Only a user_info object that carries a status is treated as a login
                            // reply.
                            if (response_jsonObject_user_info.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (response_jsonObject_user_info.has("username"))
                                    xstreamUserInfoModel.setUser_name(response_jsonObject_user_info.getString("username"));
                                // status is read only when it is a JSON string, and other types
                                // leave it null. Any status other than "Active" becomes the
                                // inactive-account error below.
                                if (response_jsonObject_user_info.has("status") && response_jsonObject_user_info.get("status") instanceof String) {
                                    status = response_jsonObject_user_info.getString("status");
                                    xstreamUserInfoModel.setAccount_status(response_jsonObject_user_info.getString("status"));
                                }
                                // exp_date is read only when it is a string. org.json's getLong
                                // parses a numeric string, and a non-numeric one throws
                                // JSONException, which is caught below as the unknown error.
                                if (response_jsonObject_user_info.has("exp_date") && response_jsonObject_user_info.get("exp_date") instanceof String) {
                                    expiryDate = response_jsonObject_user_info.getLong("exp_date");
                                    xstreamUserInfoModel.setExpiry_date(response_jsonObject_user_info.getString("exp_date"));
                                }
                                if (response_jsonObject_user_info.has("is_trial")) {
                                    // "0", ignoring case, means no trial. Any other value,
                                    // including "1", is recorded as "Yes".
                                    String isTrial = response_jsonObject_user_info.getString("is_trial");
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    } else {
                                        xstreamUserInfoModel.setIs_trial("Yes");

                                    }
                                }
                                if (response_jsonObject_user_info.has("active_cons"))
                                    xstreamUserInfoModel.setActive_connection(response_jsonObject_user_info.getString("active_cons"));
                                if (response_jsonObject_user_info.has("created_at"))
                                    xstreamUserInfoModel.setCreated_at(response_jsonObject_user_info.getString("created_at"));
                                if (response_jsonObject_user_info.has("max_connections"))
                                    xstreamUserInfoModel.setMax_connection(response_jsonObject_user_info.getString("max_connections"));
                                // Formats are turned into strings and rtmp entries are dropped,
                                // ignoring case: ["m3u8","ts","RTMP"] becomes ["m3u8","ts"].
                                List<String> mAllowedOutputFormats = null;
                                if (response_jsonObject_user_info.has("allowed_output_formats") && response_jsonObject_user_info.get("allowed_output_formats") instanceof JSONArray) {
                                    mAllowedOutputFormats = new ArrayList<>();
                                    JSONArray allowedOutputFormats = response_jsonObject_user_info.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < allowedOutputFormats.length(); i++) {
                                        String f = String.valueOf(allowedOutputFormats.get(i));
                                        if (!f.equalsIgnoreCase("rtmp"))
                                            mAllowedOutputFormats.add(f);
                                    }
                                }
                                // server_info is optional; each field is copied only when present.
                                if (response_obj.has("server_info")) {
                                    JSONObject response_jsonObject_server = response_obj.getJSONObject("server_info");
                                    if (response_jsonObject_server.has("timezone")) {
                                        // Kept in the field as well, so buildConnectionModel
                                        // stores it on the connection.
                                        timeZone = response_jsonObject_server.getString("timezone");
                                        xstreamUserInfoModel.setTimezone(response_jsonObject_server.getString("timezone"));

                                    }

                                    if (response_jsonObject_server.has("url"))
                                        xstreamUserInfoModel.setUrl(response_jsonObject_server.getString("url"));
                                    if (response_jsonObject_server.has("port"))
                                        xstreamUserInfoModel.setPort(response_jsonObject_server.getString("port"));
                                    if (response_jsonObject_server.has("https_port"))
                                        xstreamUserInfoModel.setHttps_port(response_jsonObject_server.getString("https_port"));
                                    if (response_jsonObject_server.has("server_protocol"))
                                        xstreamUserInfoModel.setServer_protocol(response_jsonObject_server.getString("server_protocol"));
                                    if (response_jsonObject_server.has("rtmp_port"))
                                        xstreamUserInfoModel.setRtmp_port(response_jsonObject_server.getString("rtmp_port"));
                                    if (response_jsonObject_server.has("timestamp_now"))
                                        xstreamUserInfoModel.setTimestamp_now(response_jsonObject_server.getString("timestamp_now"));
                                    if (response_jsonObject_server.has("time_now"))
                                        xstreamUserInfoModel.setTime_now(response_jsonObject_server.getString("time_now"));
                                }
                                // "Active" is matched ignoring case. Any other status, for example
                                // "Expired", gives the account-no-longer-active error.
                                if (status.equalsIgnoreCase("Active")) {
                                    UtilMethods.log(TAG + "portal_url", String.valueOf(resolvedUrl));
                                    creix_success = true;
                                    // Building the connection also saves or updates it in the
                                    // database and pushes it to the cloud, so this runs on every
                                    // active reply.
                                    ConnectionInfoModel loginConnection = buildConnectionFor(resolvedUrl, originalUrl);
                                    // Finds the stored uid: the first enabled connection whose
                                    // name, domain and username match, ignoring case. With no
                                    // enabled connections, or no match, the uid is looked up by
                                    // app name and domain.
                                    List<ConnectionInfoModel> listConnections = ContentRepository.init(getLoginActivity()).getEnabledConnections();
                                    long connectioId = -1;
                                    if (listConnections != null && !listConnections.isEmpty()) {
                                        for (ConnectionInfoModel con : listConnections) {
                                            if (con.getFriendly_name().equalsIgnoreCase(getLoginActivity().getString(R.string.app_name)) && con.getDomain_url().equalsIgnoreCase(loginConnection.getDomain_url()) && con.getUsername().equalsIgnoreCase(getUsername())) {
                                                connectioId = con.getUid();
                                                break;
                                            }
                                        }
                                    } else {
                                        connectioId = ContentRepository.init(getLoginActivity()).getConnectionIdByUrl(getLoginActivity().getString(R.string.app_name), loginConnection.getDomain_url());
                                    }
                                    if (connectioId == -1) {
                                        connectioId = ContentRepository.init(getLoginActivity()).getConnectionIdByUrl(getLoginActivity().getString(R.string.app_name), loginConnection.getDomain_url());
                                    }
                                    // The user info row is tied to the connection uid found above.
                                    xstreamUserInfoModel.setConnection_id(connectioId);
                                    ContentRepository.init(getLoginActivity()).saveXstreamInfo(xstreamUserInfoModel);
                                    loginConnection.setUid(connectioId);
                                    // A connection already loaded at start-up is kept. Only a
                                    // fresh manual login adopts the built one.
                                    if (getCurrentConnection() == null){
                                    setCurrentConnection(loginConnection);}
                                } else {
                                    json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // user_info without a status counts as an unknown reply. The flag
                                // asks onSuccess to try the GET request once.
                                tryGetMethod = true;
                                json_error = getLoginActivity().getString(R.string.str_error_unknown);
                            }


                        } else {
                            // A body without user_info is handled the same way: unknown error plus
                            // one GET retry.
                            tryGetMethod = true;
                            json_error = getLoginActivity().getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getLoginActivity().getString(R.string.str_error_unknown);
                    }


                }
            }

            @Override
            public void onSuccess() {
                try {
                    getCurrentConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log(TAG + "onSuccess", "onSuccess");
                UtilMethods.log(TAG + "json_error", String.valueOf(json_error));
                // No error means either a successful parse or a null reply. Either way the current
                // connection goes on to be saved and navigated with.
                if (json_error == null) {
                    UtilMethods.log(TAG + "currentlySelectedConnectionModel", String.valueOf(getCurrentConnection()));
                    proceedWith(getCurrentConnection());
                    profileStore.setLoginType("Xstream_DNS");
                } else {
                    // GET retry from onSuccess happens only when onResponse asked for it and
                    // dnsFailed is still false. dnsFailed stays true until the cycle moves on, so
                    // each server gets at most one such retry.
                    if (tryGetMethod && !isDnsFailed()) {
                        setDnsFailed(true);
                        tryGetMethod = false;
                        json_error = null;
                        LinkedHashMap<String, String> newparams = new LinkedHashMap<>();
                        newparams.put("username", getUsername());
                        newparams.put("password", getPassword());
                        new JsonRequestTask(getLoginActivity(), JsonRequestTask.GET, UtilMethods.appendParams(apiUrl, newparams),
                                null, createAuthCallbackFor(resolvedUrl, originalUrl)
                        ).execute();
                    } else {
                        tryGetMethod = false;
                        // Manual mode clears dnsFailed so the next server can have its own GET
                        // retry, then advances dnsIndex exactly as onError does.
                        if (!autoLogin) {
                            setDnsFailed(false);
                            dnsIndex = dnsIndex + 1;
                            UtilMethods.log(TAG + "current_dns_number", String.valueOf(dnsIndex));
                            UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsCount));
                            if (dnsIndex == dnsCount) {
                                dnsIndex = 0;
                                mainDataLayout.setVisibility(View.VISIBLE);
                                mainProgress.setVisibility(View.GONE);
                                loginButton.setVisibility(View.VISIBLE);
                                loginProgress.setVisibility(View.GONE);
                                loginButton.requestFocus();
                                refreshDnsButton.setAlpha(1f);
                                refreshDnsButton.setFocusable(true);
                                refreshDnsButton.setClickable(true);
                                // The error is shown and then cleared from this callback.
                                Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;
                            } else {
                                retryDnsLogin(XstreamLoginFragment.this);
                            }
                        } else {
                            // Auto-login does not try other servers; the form comes back with the
                            // error.
                            mainDataLayout.setVisibility(View.VISIBLE);
                            mainProgress.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            loginProgress.setVisibility(View.GONE);
                            loginButton.requestFocus();
                            refreshDnsButton.setAlpha(1f);
                            refreshDnsButton.setFocusable(true);
                            refreshDnsButton.setClickable(true);
                            Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        }
                    }
                }
            }
        };
    }

    /**
     * Used when a stored connection's DNS id is still in the config but its URL is not. It
     * resolves the entry's current URL, updates the connection's domain, original URL, DNS id and
     * title, applies the entry's DNS settings, then logs in. currentConnection must already be
     * set, which ConnectionsLoadTask does before calling.
     */
    private void selectDns(final DnsModel dns1) {
        new BackgroundTask<String, String>() {
            String playerApiUrl;

            String baseUrl;

            {
                baseUrl = dns1.getmUrl();
                playerApiUrl = dns1.getmUrl() + "/player_api.php";
            }

            @Override
            public String doInBackground(String... adUrl) {
                try {
                    // As in the click path, a failed redirect lookup falls back to the entry's
                    // bare URL.
                    playerApiUrl = LiveClassicFragment.resolveRedirect(new URL(playerApiUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    playerApiUrl = baseUrl;
                }
                return null;
            }

            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);
                // Only the path is stripped, so domain_url holds the base address the login
                // request builds on.
                if (playerApiUrl.contains("/player_api.php")) {
                    playerApiUrl = playerApiUrl.replace("/player_api.php", "");
                }
                getCurrentConnection().setDomain_url(playerApiUrl);
                getCurrentConnection().setResolvebeforedomain(dns1.getmUrl());
                getCurrentConnection().setXstreamDNSID(dns1.getDnsID());
                getCurrentConnection().setXstreamDNSTitle(dns1.getDnsTitle());
                ConnectionUtils.applyDns(getCurrentConnection(), dns1);
                resolveAndLoginWith(getCurrentConnection());
            }
        }.execute("");
    }

    public ConnectionInfoModel getCurrentConnection() {
        return currentConnection;
    }

    public void setCurrentConnection(ConnectionInfoModel connectionInfoModel) {
        this.currentConnection = connectionInfoModel;
    }

    /**
     * Each retry path goes through this wrapper, so every attempt gets a fresh player_api.php
     * callback.
     */
    ApiCallback createAuthCallbackFor(String resolvedUrl, String originalUrl) {
        return buildAuthCallback(resolvedUrl, originalUrl);
    }

    protected CustomLoginActivity getLoginActivity() {
        return activity;
    }

    /**
     * Entry point of the success path, called by both callbacks with currentConnection.
     */
    protected void proceedWith(ConnectionInfoModel connectionInfoModel) {
        saveAndNavigate(connectionInfoModel);
    }

    /**
     * Gives each OneStream attempt, including its GET retry, a fresh OneStream callback.
     */
    ApiCallback getCallbackFor(String resolvedUrl, String originalUrl) {
        return buildOneStreamCallback(resolvedUrl, originalUrl);
    }

    private ConnectionInfoModel buildConnectionFor(String resolvedUrl, String originalUrl) {
        return buildConnectionModel(resolvedUrl, originalUrl);
    }

    /**
     * Builds the connection from the fields filled during login: username, password, expiryDate,
     * timeZone, oneStreamToken, dnsId and dnsTitle. So it must run after the reply is parsed. It
     * then saves or updates the connection in the database and pushes it to the cloud, returning
     * the connection.
     */
    private ConnectionInfoModel buildConnectionModel(String portalUrl, String originalUrl) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(activity.getString(R.string.app_name));
        // The portal URL is normalized before storing, and the same normalized value goes to the
        // cloud as "dns", so both sides agree on the address.
        connection.setDomain_url(UtilMethods.normalizeUrl(portalUrl));
        connection.setUsername(username);
        connection.setPassword(password);
        connection.setType(isOneStream ? "onestream" : "portal");
        connection.setEpg_mode("0");
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering("0");
        connection.setOnline(false);
        connection.setExpire_date(expiryDate);
        connection.setResolvebeforedomain(originalUrl);
        connection.setIs_main_profile(true);
        connection.setXstreamTimeZone(timeZone);
        connection.setOneStream(isOneStream);
        connection.setOneStreamToken(oneStreamToken);
        connection.setXstreamDNSID(dnsId);
        connection.setXstreamDNSTitle(dnsTitle);
        // Applies the settings of the dnsList entry whose id matches dnsId.
        ConnectionUtils.applyDns(connection, ConnectionUtils.findDnsById(dnsList, dnsId));
        String appCode = MyApplication.getInstance().getPrefManager().getAppCode();
        // App code falls back from the saved code to the default code, and then to the literal
        // "YOUR_APP_CODE" when both are null or empty.
        if (appCode == null || appCode.isEmpty()) {
            appCode = MyApplication.getInstance().getPrefManager().getDefaultAppCode();
        }
        connection.setAppCode(appCode == null || appCode.isEmpty() ? "YOUR_APP_CODE" : appCode);
        // an existing playlist is being edited when the activity carries its uid
        boolean isEditing = activity.connectionUid > 0;
        long connectionUid;
        // Editing updates the row that has the activity's uid. A new login inserts a row and reads
        // its id back by name, domain and username.
        if (isEditing) {
            connection.setUid(activity.connectionUid);
            ContentRepository.init(activity).updateConnection(connection);
            connectionUid = activity.connectionUid;
        } else {
            ContentRepository.init(activity).saveConnection(connection);
            connectionUid = ContentRepository.init(activity)
                    .getConnectionId(connection.getFriendly_name(), connection.getDomain_url(), connection.getUsername());
        }
        // Cloud parameters name the login type, either "xstream" or "onestream", along with the
        // credentials and the normalized server address.
        Map<String, String> params = new HashMap<>();
        params.put("type", !isOneStream ? "xstream" : "onestream");
        params.put("username", username);
        params.put("password", password);
        params.put("dns", UtilMethods.normalizeUrl(portalUrl));
        // A playlist id is sent only when editing and the activity has one.
        if (isEditing) {
            String playlistId = activity.playlistId;
            if (playlistId != null) {
                params.put("playlist_id", playlistId);
            }
        }
        PlaylistRepository.pushToCloud(activity, connectionUid, connection.getFriendly_name(), params, null);
        return connection;
    }

    @SuppressLint("StaticFieldLeak")
    private void openFetchData(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(getLoginActivity())
                        .deleteConnectionData(connectionInfoModel);
                return null;
            }

            @Override
            public void onPostExecute(Void s) {
                super.onPostExecute(s);
                Intent it = new Intent(getLoginActivity(), FetchDataActivity.class);
                it.putExtra("connectionInfoModel", connectionInfoModel);
                getLoginActivity().startActivity(it);
                getLoginActivity().finishAffinity();
            }
        }.execute();

    }

    public ArrayList<DnsModel> getDnsList() {
        return dnsList;
    }

    public int getDnsCount() {
        return dnsCount;
    }

    public void setDnsCount(int dnsCount) {
        this.dnsCount = dnsCount;
    }

    public int getDnsIndex() {
        return dnsIndex;
    }

    public void setDnsIndex(int dnsIndex) {
        this.dnsIndex = dnsIndex;
    }

    public EditText getUsernameInput() {
        return usernameInput;
    }

    public EditText getPasswordInput() {
        return passwordInput;
    }

    public AppCompatCheckBox getRememberMeCheckBox() {
        return rememberMeCheckBox;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public ProgressBar getLoginProgress() {
        return loginProgress;
    }

    public TextView getLoginButton() {
        return loginButton;
    }

    public LinearLayout getMainDataLayout() {
        return mainDataLayout;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnection(ConnectionInfoModel connectionInfoModel){
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(getLoginActivity()).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfigModel remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public boolean isDnsFailed() {
        return dnsFailed;
    }

    public void setDnsFailed(boolean dnsFailed) {
        this.dnsFailed = dnsFailed;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Public entry used after a DNS refresh; it reloads the config and may restart the start-up
     * login.
     */
    public void reloadRemoteConfig(){
        loadRemoteConfig();
    }

    /**
     * Does nothing while the app has no remote config. Otherwise it shows the logo, rebuilds
     * dnsList, and decides whether to try a stored connection or show the form.
     */
    private void loadRemoteConfig() {
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            // The logo is loaded from the database under "app_logo", with the wide logo drawable
            // as fallback.
            CommonMethods.loadImageFromDb(activity, "app_logo", logoImage, R.drawable.logo_wide);
            // A new list each time, so a refresh replaces the old entries rather than adding to
            // them.
            dnsList = new ArrayList<>();
            dnsList.addAll(remoteConfig.getDnsArray());
            UtilMethods.log("XstreamLoginFragment123dnsarray123_", String.valueOf(remoteConfig.getDnsArray()));
            // Editing a playlist, or coming from logout or a profile switch, shows the form at
            // once without trying stored connections.
            if (activity.connectionUid > 0 || activity.logoutOrSwitch) {
                mainDataLayout.setVisibility(View.VISIBLE);
                mainProgress.setVisibility(View.GONE);
            } else {
                // Stored connections are tried when preferences ask for it, or when sub-profiles
                // are enabled and not yet loaded.
                if (MyApplication.getInstance().getPrefManager().shouldLoadConnections()) {
                    new ConnectionsLoadTask().execute();
                } else if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && !MyApplication.getInstance().getPrefManager().isSubProfileLoaded()) {
                    new ConnectionsLoadTask().execute();
                }
            }
        }
    }

    /**
     * Static hop the callbacks use to restart the login at the fragment's current dnsIndex.
     */
    public static void retryDnsLogin(XstreamLoginFragment xstreamLoginFragment) {
        xstreamLoginFragment.startDnsLogin();
    }

    /**
     * Same redirect-then-request pipeline as the manual click, at the current dnsIndex. It resets
     * both fallback flags for the new server. With an empty DNS list it does nothing.
     */
    private void startDnsLogin() {
        tryGetMethod = false;
        dnsFailed = false;
        if (dnsList != null && dnsList.size() > 0) {
            dnsCount = dnsList.size();
            // The index is read once into a final local, so the initializer and the DNS id and
            // title all refer to the same entry.
            final int index = dnsIndex;
            dnsId = dnsList.get(index).getDnsID();
            dnsTitle = dnsList.get(index).getDnsTitle();
            new BackgroundTask<Void, Void>() {
                String playerApiUrl;

                String baseUrl;

                {
                    baseUrl = dnsList.get(index).getmUrl();
                    playerApiUrl = dnsList.get(index).getmUrl() + "/player_api.php";
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    // The refresh button is left alone here; the callback's onStart disables it
                    // when the request starts.
                    loginButton.setVisibility(View.GONE);
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }

                @Override
                public Void doInBackground(Void... adUrl) {
                    try {
                        playerApiUrl = LiveClassicFragment.resolveRedirect(new URL(playerApiUrl)).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        playerApiUrl = baseUrl;
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void s) {
                    super.onPostExecute(s);
                    String url;
                    if (playerApiUrl.contains("/player_api.php")) {
                        url = playerApiUrl;
                        playerApiUrl = playerApiUrl.replace("/player_api.php", "");
                    } else {
                        url = playerApiUrl + "/player_api.php";
                    }
                    UtilMethods.log("XstreamLoginFragment123" + "_auth1234_", url);
                    apiUrl = url;
                    if (isOneStream) {
                        url = url.replace("/player_api.php", "");
                        url += "/play/b2c/v1/auth";
                        new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                null, getCallbackFor(playerApiUrl, baseUrl)
                        ).execute();
                    } else {
                        new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                                null, createAuthCallbackFor(playerApiUrl, baseUrl)
                        ).execute();
                    }
                }
            }.execute();
        }
    }

    /**
     * The layout may lack the refresh button, in which case no listener is set.
     */
    private void setRefreshListener(View btnRefreshDns) {
        if (btnRefreshDns != null) {
            btnRefreshDns.setOnClickListener(v -> onRefreshDnsClicked(btnRefreshDns, v));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ConnectionsLoadTask extends BackgroundTask<Void, Void> {
        /**
         * Shadows the fragment's field of the same name. After doInBackground it holds the last
         * connection of the list, and onPostExecute copies it into the fragment only when it is
         * used.
         */
        public ConnectionInfoModel currentConnection = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The form is hidden while stored connections load; onPostExecute shows it again
            // unless a login starts.
            mainProgress.setVisibility(View.VISIBLE);
            mainDataLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(final Void... params) {
            List<ConnectionInfoModel> mConnectionsList = new ArrayList<>();
            mConnectionsList = ContentRepository.init(getLoginActivity()).getAllConnections();
            if (mConnectionsList == null || mConnectionsList.isEmpty())
                mConnectionsList = ContentRepository.init(getLoginActivity()).getAllConnections();
            UtilMethods.log("XstreamLoginFragment123" + "mConnectionsList", String.valueOf(mConnectionsList));
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                UtilMethods.log("XstreamLoginFragment123" + "size", String.valueOf(mConnectionsList.size()));

                // connections refreshed within the last 12 hours count as online
                for (int i = 0; i < mConnectionsList.size(); i++) {
                    // Each pass overwrites the field, so only the last connection is used
                    // afterwards: with three stored connections, the third one is retried.
                    currentConnection = mConnectionsList.get(i);
                    // A last update time of -1 means the connection was never refreshed, so it
                    // counts as offline.
                    if (currentConnection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - currentConnection.getLast_live_updated_time() < 43200000L) {
                        currentConnection.setOnline(true);
                    } else {
                        currentConnection.setOnline(false);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            UtilMethods.log("XstreamLoginFragment123" + "model", String.valueOf(currentConnection));
            // With no stored connections the field is still null and the form is shown.
            if (currentConnection != null) {
                UtilMethods.log("XstreamLoginFragment123" + "dnsArray", String.valueOf(dnsList));
                ArrayList<String> dnsUrlList = new ArrayList<String>();
                ArrayList<String> dnsIdList = new ArrayList<String>();
                for (DnsModel dns : dnsList) {
                    dnsUrlList.add(dns.getmUrl());
                }
                for (DnsModel dns : dnsList) {
                    dnsIdList.add(dns.getDnsID());
                }
                // First match: the stored original DNS URL is still one of the config's URLs.
                // dnsCount is set to 1, so a single failure ends the attempt and shows the form.
                if (dnsUrlList.contains(currentConnection.getResolvebeforedomain())) {
                    setCurrentConnection(currentConnection);
                    username = currentConnection.getUsername();
                    password = currentConnection.getPassword();
                    setDnsCount(1);
                    DnsModel selectedDns = null;
                    for (DnsModel dns : dnsList) {
                        if (dns.getmUrl().equalsIgnoreCase(currentConnection.getResolvebeforedomain())) {
                            selectedDns = dns;
                            break;
                        }
                    }
                    if (selectedDns != null) {
                        getCurrentConnection().setXstreamDNSID(selectedDns.getDnsID());
                        getCurrentConnection().setXstreamDNSTitle(selectedDns.getDnsTitle());
                        ConnectionUtils.applyDns(getCurrentConnection(), selectedDns);
                    }
                    // Logs in with the stored domain as is. No redirect is resolved again on this
                    // path.
                    resolveAndLoginWith(getCurrentConnection());
                    return;
                }
                // Second match: the URL changed but the stored DNS id is still in the config.
                // selectDns then resolves that entry's current URL before logging in.
                if (!dnsIdList.isEmpty()) {
                    if (!StringChecks.isNullOrEmpty(currentConnection.getXstreamDNSID())) {
                        if (dnsIdList.contains(currentConnection.getXstreamDNSID())) {
                            DnsModel selectedDns = null;
                            for (DnsModel dns : dnsList) {
                                if (dns.getDnsID().equalsIgnoreCase(currentConnection.getXstreamDNSID())) {
                                    selectedDns = dns;
                                    break;
                                }
                            }
                            if (selectedDns != null) {
                                setCurrentConnection(currentConnection);
                                setDnsCount(1);
                                username = currentConnection.getUsername();
                                password = currentConnection.getPassword();
                                selectDns(selectedDns);
                                return;
                            }
                        }
                    }
                }
            }
            // Neither the URL nor the id matched, or nothing was stored, so the user gets the
            // form.
            UtilMethods.log("XstreamLoginFragment123" + "return", "return");
            mainDataLayout.setVisibility(View.VISIBLE);
            mainProgress.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void resolveAndLoginWith(ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(String... adUrl) {
                ContentRepository.init(getLoginActivity()).updateDnsInfo(connectionInfoModel);
                return null;
            }

            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);
                String url = connectionInfoModel.getDomain_url() + "/player_api.php";
                // Kept in player_api.php form for the GET fallback, as in the click path.
                apiUrl = url;
                if (isOneStream) {
                    url = url.replace("/player_api.php", "");
                    url += "/play/b2c/v1/auth";
                    new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                            null, getCallbackFor(connectionInfoModel.getDomain_url(), connectionInfoModel.getResolvebeforedomain())
                    ).execute();
                } else {
                    new JsonRequestTask(getLoginActivity(), JsonRequestTask.POST, url,
                            null, createAuthCallbackFor(connectionInfoModel.getDomain_url(), connectionInfoModel.getResolvebeforedomain())
                    ).execute();
                }
            }
        }.execute();
    }

    /**
     * Builds the callback for the OneStream auth endpoint. It has the same shape as
     * buildAuthCallback, but the reply must carry auth_token and exp, and the user info uses fixed
     * values. Its onSuccess has no GET retry branch, so a parse error goes straight to the next
     * server or to the error toast.
     */
    private ApiCallback buildOneStreamCallback(final String resolvedUrl, final String originalUrl) {
        return new ApiCallback() {

            String json_error = null;
            String status = null;
            boolean creix_success = false;

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return new ApiRequests.ApiRequestBuilder()
                        .setType(ApiRequests.FORM)
                        .addParam("username", getUsername())
                        .addParam("password", getPassword())
                        .build();
            }

            @Override
            public void onError(String error, int errorCode) {
                UtilMethods.log(TAG + "onSuccess", "onError");
                UtilMethods.log(TAG + "error", String.valueOf(error));
                mainProgress.setVisibility(View.GONE);
                // Same single GET retry rule as the player_api.php callback. The retry targets
                // apiUrl, the player_api.php address, and is handled by a fresh OneStream
                // callback.
                if ((errorCode == 5 || errorCode == 0 || errorCode == 2)) {
                    if (!tryGetMethod && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        tryGetMethod = true;
                        LinkedHashMap<String, String> newparams = new LinkedHashMap<>();
                        newparams.put("username", getUsername());
                        newparams.put("password", getPassword());
                        new JsonRequestTask(getLoginActivity(), JsonRequestTask.GET, UtilMethods.appendParams(apiUrl, newparams),
                                null, getCallbackFor(resolvedUrl, originalUrl)
                        ).execute();
                        return;
                    }
                }
                if (autoLogin) {
                    mainDataLayout.setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    refreshDnsButton.setAlpha(1f);
                    refreshDnsButton.setFocusable(true);
                    refreshDnsButton.setClickable(true);
                    Toast.makeText(getLoginActivity(), error, Toast.LENGTH_LONG).show();
                } else {
                    // Manual mode walks to the next server; reaching dnsCount resets the index to
                    // 0 and shows the error.
                    dnsIndex = dnsIndex + 1;
                    UtilMethods.log(TAG + "current_dns_number", String.valueOf(dnsIndex));
                    UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsCount));
                    if (dnsIndex == dnsCount) {
                        dnsIndex = 0;
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);
                        Toast.makeText(getLoginActivity(), error, Toast.LENGTH_LONG).show();
                    } else {
                        retryDnsLogin(XstreamLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                refreshDnsButton.setAlpha(0.5f);
                refreshDnsButton.setFocusable(false);
                refreshDnsButton.setClickable(false);
                if (loginProgress.getVisibility() != View.VISIBLE) {
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    getCurrentConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log(TAG + "onSuccess", "onSuccess");
                UtilMethods.log(TAG + "json_error", String.valueOf(json_error));
                if (json_error == null) {
                    UtilMethods.log(TAG + "currentlySelectedConnectionModel", String.valueOf(getCurrentConnection()));
                    proceedWith(getCurrentConnection());
                    profileStore.setLoginType("Xstream_DNS");
                } else {
                    // No GET retry here: the error either ends an auto-login or moves a manual
                    // login to the next server.
                    tryGetMethod = false;
                    if (autoLogin) {
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);
                        Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                        json_error = null;
                    } else {
                        dnsIndex = dnsIndex + 1;
                        UtilMethods.log(TAG + "current_dns_number", String.valueOf(dnsIndex));
                        UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsCount));
                        if (dnsIndex == dnsCount) {
                            dnsIndex = 0;
                            mainDataLayout.setVisibility(View.VISIBLE);
                            mainProgress.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            loginProgress.setVisibility(View.GONE);
                            loginButton.requestFocus();
                            refreshDnsButton.setAlpha(1f);
                            refreshDnsButton.setFocusable(true);
                            refreshDnsButton.setClickable(true);
                            Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        } else {
                            retryDnsLogin(XstreamLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream stream) {
            }

            @Override
            public void onResponse(String resp) {
                if (resp != null) {
                    try {
                        tryGetMethod = false;
                        JSONObject response_obj = new JSONObject(resp);
                        // A reply without auth_token is an unknown error. exp is read with
                        // getString, so a missing exp throws JSONException and also ends as the
                        // unknown error.
                        if (response_obj.has("auth_token")) {
                            String authToken = response_obj.getString("auth_token");
                            String expiry = response_obj.getString("exp");
                            // A JSON null exp reads as the text "null" and gives -1, which means
                            // no expiry.
                            if (expiry != null && !expiry.contains("null")) {
                                // The date is parsed with the given pattern into milliseconds,
                                // then divided by 1000 so expiryDate is in seconds like the Xtream
                                // exp_date.
                                long expiryMillis = UtilMethods.parseDateToMillis(expiry, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                expiryDate = expiryMillis / 1000L;
                            } else {
                                expiryDate = -1L;
                            }
                            // An expiry at or before the current second marks the account as
                            // inactive. -1 is never treated as expired.
                            if (expiryDate != -1L && expiryDate <= System.currentTimeMillis() / 1000L) {
                                json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                            } else if (!StringUtils2.isEmpty(authToken)) {
                                oneStreamToken = authToken;
                                // The OneStream reply has none of the Xtream user fields, so fixed
                                // placeholder values are stored in their place. The URL is the
                                // resolved address and the expiry is the parsed seconds.
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                xstreamUserInfoModel.setUser_name(getUsername());
                                xstreamUserInfoModel.setAccount_status("N/A");
                                xstreamUserInfoModel.setIs_trial("No");
                                xstreamUserInfoModel.setActive_connection("1");
                                xstreamUserInfoModel.setCreated_at("N/A");
                                xstreamUserInfoModel.setTimezone("N/A");
                                xstreamUserInfoModel.setUrl(resolvedUrl);
                                xstreamUserInfoModel.setPort("N/A");
                                xstreamUserInfoModel.setHttps_port("N/A");
                                xstreamUserInfoModel.setServer_protocol("N/A");
                                xstreamUserInfoModel.setRtmp_port("N/A");
                                xstreamUserInfoModel.setTimestamp_now("N/A");
                                xstreamUserInfoModel.setTime_now("N/A");
                                xstreamUserInfoModel.setExpiry_date(String.valueOf(expiryDate));
                                creix_success = true;
                                // As in the player_api.php path, building the connection saves it
                                // and pushes it to the cloud before the uid lookup below.
                                ConnectionInfoModel loginConnection = buildConnectionFor(resolvedUrl, originalUrl);
                                List<ConnectionInfoModel> listConnections = ContentRepository.init(getLoginActivity()).getEnabledConnections();
                                long connectioId = -1;
                                if (listConnections != null && !listConnections.isEmpty()) {
                                    for (ConnectionInfoModel con : listConnections) {
                                        if (con.getFriendly_name().equalsIgnoreCase(getLoginActivity().getString(R.string.app_name)) && con.getDomain_url().equalsIgnoreCase(loginConnection.getDomain_url()) && con.getUsername().equalsIgnoreCase(getUsername())) {
                                            connectioId = con.getUid();
                                            break;
                                        }
                                    }
                                } else {
                                    connectioId = ContentRepository.init(getLoginActivity()).getConnectionIdByUrl(getLoginActivity().getString(R.string.app_name), loginConnection.getDomain_url());
                                }
                                if (connectioId == -1) {
                                    connectioId = ContentRepository.init(getLoginActivity()).getConnectionIdByUrl(getLoginActivity().getString(R.string.app_name), loginConnection.getDomain_url());
                                }
                                xstreamUserInfoModel.setConnection_id(connectioId);
                                ContentRepository.init(getLoginActivity()).saveXstreamInfo(xstreamUserInfoModel);
                                loginConnection.setUid(connectioId);
                                if (getCurrentConnection() == null) {
                                    setCurrentConnection(loginConnection);
                                }
                            } else {
                                json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            json_error = getLoginActivity().getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getLoginActivity().getString(R.string.str_error_unknown);
                    }
                }
            }
        };
    }

    /**
     * The remembered credentials are trimmed from the input fields and saved when rememberMeLayout
     * is selected; otherwise they are cleared. The logged-in flag is set in both cases. The DNS
     * sync then calls navigateAfterLogin with the media set it produces. A null connection stops
     * after the preferences are written.
     */
    private void saveAndNavigate(ConnectionInfoModel connectionInfoModel) {
        if (rememberMeLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(usernameInput.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordInput.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        UtilMethods.log("XstreamLoginFragment123goNext", "goNext");
        UtilMethods.log("XstreamLoginFragment123goNext_model", String.valueOf(connectionInfoModel));
        Set<String> mediaTypes = null;
        if (connectionInfoModel != null) {
            DnsSyncUtils.updateConnectionDns(activity, connectionInfoModel, dnsList, mediaTypes, media
                    -> navigateAfterLogin(connectionInfoModel, media));
        }
    }

    /**
     * With sub-profiles enabled, the user goes to profile selection first, and the last-login
     * record and fetch steps are skipped here. Otherwise the connection is recorded as the last
     * login. Then it fetches the media types from the sync, or, when that set is empty, refetches
     * offline connections and opens the dashboard for online ones.
     */
    private void navigateAfterLogin(ConnectionInfoModel connectionInfoModel, Set<String> mediaTypes) {
        if (CommonMethods.isSubUserProfileEnabled(remoteConfig)) {
            activity.startActivity(new Intent(activity, SubProfileActivity.class)
                    .putExtra("connectionInfoModel", connectionInfoModel)
                    .putExtra("is_logout_or_switch_p", activity.logoutOrSwitch)
                    .putExtra("iscodemode", false));
            activity.finish();
            return;
        }

        saveConnection(connectionInfoModel);
        // A non-empty set from the DNS sync starts a fetch for just those media types. mediaTypes
        // must not be null here.
        if (!mediaTypes.isEmpty()) {
            DnsSyncUtils.launchFetchForMediaTypes(activity, connectionInfoModel, mediaTypes);
            activity.finish();
        } else {
            // Connections built by a login start offline, and stored ones are offline after 12
            // hours without refresh. Both get their data wiped and fetched again before use.
            if (!connectionInfoModel.isOnline()) {
                openFetchData(connectionInfoModel);
            } else {
                Intent it = new Intent(activity, DashBoardActivity.class);
                it.putExtra("connectionInfoModel", connectionInfoModel);
                activity.startActivity(it);
                activity.finish();
            }
        }
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }
}
