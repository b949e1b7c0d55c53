/*
 * Signs a user in to a server from the remote config's DNS list, either automatically from a saved
 * connection or from the login form. onCreateView binds the views and calls loadDnsList, which
 * starts ConnectionLoadTask or handleDefaultLogin; these match a saved connection to a DNS entry
 * by URL or ID and request login. The login button validates input, then posts to the picked entry
 * or walks the list from index 0 through connectToCurrentDns. Each request gets an ApiCallback
 * that parses the reply, stores the account and calls goNext, or retries once against the static
 * apiUrl and then advances currentDnsIndex up to attemptCount.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import java.util.ArrayList;
import java.util.List;
import unnamed.ApiCallback;
import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;
import unnamed.DnsSyncUtils;
import unnamed.ProfileStore;
import unnamed.ServerListAdapter;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MultipartBody;
import unnamed.ApiRequests;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import java.util.Set;
import unnamed.AppConstants;
import unnamed.CommonMethods;
import unnamed.StringChecks;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import java.net.URL;
import unnamed.ConnectionUtils;
import unnamed.DeviceInfoKt;
import unnamed.StringUtils2;
import androidx.annotation.NonNull;
import unnamed.PopupMenuAdapter;
import okhttp3.RequestBody;
import unnamed.MediaInfoLoader;

/**
 * Login screen fragment. Its state sits in public fields, and the static accessors below read and
 * write them for code that holds only a fragment reference.
 *
 * Logs in against an Xstream-style portal for one server entry. On failure it retries once through
 * apiUrl, then moves through the DNS list by index before showing the error.
 *
 * Login fragment that can sign in on its own at startup. It keeps its state in public fields,
 * which the nested and anonymous classes also reach through the static accessors below.
 *
 * Xstream login screen that logs in through a configured DNS list. It has a dropdown mode where
 * the user picks the server, and a normal mode that starts with the first entry. Wildcard DNS URLs
 * need a subdomain before any request is made.
 *
 * This fragment logs in automatically with the default saved connection, matching it to a DNS
 * entry by URL or by ID.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "XstreamAutoLoginFrag";
    /**
     * Argument keys for newInstance and onCreate; both of those write and read the same strings as
     * literals, so renaming a key here means changing those literals too.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so a single dialog is tracked across all instances; each showDnsServerDialog call
     * overwrites it, and the row click handler dismisses whichever dialog is stored at that
     * moment.
     */
    public static Dialog dialog;
    // Fallback endpoint used to retry the login request
    public static String apiUrl = "";
    /**
     * Connection the login targets. ConnectionLoadTask and selectDefaultProfile set it from
     * storage, onClick clears it unless isSubdomainMode is on, and the success parsers in
     * createLoginCallback and createLoginCallback2 fill it with the newly built connection only
     * while it is still null; goNext then receives it.
     */
    public ConnectionInfoModel selectedConnection;
    /**
     * Holds the server_info timezone from the last parsed user_info reply; buildConnectionInfo
     * copies it into the connection's time zone field.
     */
    public String lastUser = "";
    /**
     * Set in onCreateView from the remote config. When true, logins POST to the base URL plus
     * /play/b2c/v1/auth instead of the player_api.php URL, and buildConnectionInfo sets the
     * connection type and token fields from it.
     */
    public boolean hasPortal = false;
    /**
     * The token callbacks set it in seconds (a millisecond parse divided by 1000), or to -1 when
     * exp holds "null"; the user_info callbacks store exp_date as the server sends it.
     * buildConnectionInfo copies it into the connection.
     */
    public long expireDate;
    /**
     * Holds the auth_token from the last accepted token reply; buildConnectionInfo saves it as the
     * connection's token.
     */
    public String lastPortal = "";
    public FrameLayout rootFrame;
    public ImageView appLogo;
    public LinearLayout buttonLayout;
    public LinearLayout defaultProfileLayout;
    public LinearLayoutCompat serverSelectLayout;
    public LinearLayoutCompat advancedLayout;
    public RelativeLayout serverNameLayout;
    public LinearLayout loginFormLayout;
    /**
     * Filled on the background side of handleDefaultLogin and read in its onPostExecute; null or
     * empty there hands over to ConnectionLoadTask.
     */
    public List<ConnectionInfoModel> connectionInfoList;
    /**
     * Fixed defaults written into every connection built by buildConnectionInfo: epgMode as the
     * EPG mode and autoLogin as the group channel numbering value.
     */
    public String epgMode = "Normal";
    public String autoLogin = "Yes";
    public ProgressBar loadingProgress;
    public TextView titleText;
    public TextView helpText;
    /**
     * Singleton taken in onCreate; the success paths of createLoginCallback and
     * createLoginCallback2 record the login type on it before goNext.
     */
    public ProfileStore loginHelper;
    /**
     * Host activity cast in onCreate, so the fragment only works inside CustomLoginActivity;
     * handleDefaultLogin also reads its logoutOrSwitch flag.
     */
    public CustomLoginActivity activity;
    public EditText friendlyNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public EditText subDomainInput;
    public TextView dnsTitleView;
    public String username;
    /**
     * Read when the fragment object is built and again at the start of bindViews, so the views and
     * requests use the config current at view creation.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public PopupWindow popupWindow;
    /**
     * Upper bound for currentDnsIndex in the failure walk: connectToCurrentDns sets it to the DNS
     * list size, while the auto-login paths set it to 1 so that a single failure ends the attempt
     * and shows the form.
     */
    public int attemptCount;

    public TextView footerText;

    /**
     * ID and title of the DNS entry of the current attempt, set by onClick and
     * connectToCurrentDns; buildConnectionInfo copies both and looks the entry up again by dnsId.
     */
    public String dnsId;
    /**
     * Copy of the remote config's DNS array made in loadDnsList; its order defines every index
     * used here, in the popup, in the dialog and in the failure walk.
     */
    public ArrayList<DnsModel> dnsList;
    /**
     * Index into dnsList of the entry being tried or picked. The popup and connectWithDns set it;
     * the failure paths add 1 and wrap it to 0 when it reaches attemptCount.
     */
    public int currentDnsIndex = 0;
    public boolean loginEnabled = true;
    /**
     * True when param1 is "true"; selects the dropdown layout, binds dnsTitleView and
     * serverNameLayout, and makes a failure stop at the form instead of moving on to the next DNS
     * entry.
     */
    public boolean isDropDownMode = false;
    public String dnsTitle;
    public String portalKey;
    public String pendingUrl;
    /**
     * Set true by loadDefaultData and createLoginCallback3 on failure when default profiles are
     * enabled. While it and the default-profile flag are true, connectToCurrentDns uses the token
     * and server callbacks instead of createLoginCallback; createLoginCallback also needs it to
     * update the selected connection in place in subdomain mode.
     */
    public boolean dataLoaded = false;
    /**
     * One-shot guard for the GET retry against apiUrl. onError retries only while it is false and
     * sets it first; the user_info parsers set it when the reply lacks user_info or status, which
     * lets their onSuccess retry once, and connectWithDns sets it for an entry with an empty URL.
     * connectToCurrentDns clears it for every new entry.
     */
    public boolean dnsLoaded = false;
    public String param1Value;
    /**
     * Second retry guard: the onSuccess retry runs only while it is false and sets it, so a reply
     * that fails again moves on to the next entry instead of retrying without end.
     */
    public boolean authenticated = false;
    public String param2Value;
    public String serverUrl;
    /**
     * Starts as param2 from the arguments. The callbacks declare their own errorMessage or
     * json_error fields, which hide this one inside them.
     */
    public String errorMessage = "";
    public ProgressBar loginProgress;
    public String friendlyName;
    /**
     * True while the wildcard subdomain section is shown (toggleSearchLayout). validateInputs then
     * requires a subdomain, the dropdown login puts it in place of "*", and buildConnectionInfo
     * saves it.
     */
    public boolean isServerSelected = false;
    public String password;
    /**
     * True while the typed URL section is shown, which the server picker does for an entry with an
     * empty URL; validateInputs then checks urlInput and the dropdown login uses its text as the
     * server URL.
     */
    public boolean isResolvingDomain = false;
    /**
     * Set by connectWithDns when a saved connection's DNS URL has a wildcard but no stored
     * subdomain; while true, onClick keeps selectedConnection so the login completes that saved
     * connection, and toggleSearchLayout(false) clears it.
     */
    public boolean isSubdomainMode = false;
    public TextView rememberText;

    /**
     * Checks run in a fixed order and return false at the first failure, so at most one field
     * shows an error per click: dropdown selection, then the subdomain (only when
     * isServerSelected), the typed URL (only when isResolvingDomain), name, username and password,
     * and last the no-space rule for the credentials.
     */
    private boolean validateInputs() {
        if (isDropDownMode) {
            // The title view stays empty until a server is picked in the popup, so an empty title
            // means no DNS entry has been chosen.
            if (dnsTitleView.getText().toString().length() <= 0) {
                Toast.makeText(activity, activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }
        if (isServerSelected) {
            // The subdomain replaces the "*" in the DNS URL, so it has to be a single label: a
            // host "*.host" with subdomain "abc" becomes "abc.host", while "abc.def" or any text
            // containing "http" is refused here.
            if (subDomainInput.getText().toString().isEmpty()) {

                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            } else {
                if (subDomainInput.getText().toString().contains("http")) {
                    subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                    subDomainInput.requestFocus();
                    return false;
                }
                if (subDomainInput.getText().toString().contains(".")) {
                    subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                    subDomainInput.requestFocus();
                    return false;
                }
            }
        }
        if (isResolvingDomain) {
            // A typed URL must be non-empty, contain "http" and ":", and have no spaces; a value
            // with a scheme and port passes, while a bare host name fails the "http" test and gets
            // the specific error text.
            if (urlInput.getText().toString().isEmpty()) {
                urlInput.setError(activity.getString(R.string.login_enter_valid_url));
                urlInput.requestFocus();
                return false;
            } else {
                if (!urlInput.getText().toString().contains("http")) {
                    urlInput.setError(activity.getString(R.string.str_error_url_contain_http));
                    urlInput.requestFocus();
                    return false;
                }
                if (urlInput.getText().toString().contains(" ")) {
                    urlInput.setError(activity.getString(R.string.login_enter_valid_url));
                    urlInput.requestFocus();
                    return false;
                }
                if (urlInput.getText().toString().length() <= 0) {
                    urlInput.setError(activity.getString(R.string.login_enter_valid_url));
                    urlInput.requestFocus();
                    return false;
                }
                if (!urlInput.getText().toString().contains(":")) {
                    urlInput.setError(activity.getString(R.string.login_enter_valid_url));
                    urlInput.requestFocus();
                    return false;
                }
            }
        }
        // Name, username and password must be non-empty; these checks set an error on the field
        // but do not move focus, unlike the server and URL checks above.
        if (friendlyNameInput.getText().toString().length() <= 0) {
            friendlyNameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            return false;
        }
        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        }
        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        }
        // Credentials go into the request body and, on a retry, into the query string built from
        // apiUrl; any space is refused here before either can happen.
        if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        }
        if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
        return true;
    }

    /**
     * One-argument entry used by the success callbacks and the footer link; it asks DnsSyncUtils
     * to reconcile the connection with dnsList and continues in the two-argument goNext with the
     * set handed back through the lambda.
     */
    private void goNext(ConnectionInfoModel connectionInfo) {
        // Debug message is built but never emitted
        new StringBuilder().append("goNext: called----------------1")
                .append(connectionInfo == null ? " model is null " : connectionInfo.toString());
        DnsSyncUtils.updateConnectionDns(activity, connectionInfo, dnsList, null,
                set -> goNext(connectionInfo, set));
    }

    // Static accessors used by the other parts of this class
    public static boolean getServerSelected(XstreamAutoLoginFragment fragment) {
        return fragment.isServerSelected;
    }

    /**
     * Despite the name it only builds a createLoginCallback callback; the caller still has to
     * start the request with it.
     */
    public static ApiCallback requestLogin(XstreamAutoLoginFragment fragment, String url, String userName) {
        return fragment.createLoginCallback(url, userName);
    }

    public static EditText getSubDomainInput(XstreamAutoLoginFragment fragment) {
        return fragment.subDomainInput;
    }

    public static ProgressBar getLoadingProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loadingProgress;
    }

    public static ProgressBar getLoginProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loginProgress;
    }

    public static void setPassword(XstreamAutoLoginFragment fragment, String value) {
        fragment.password = value;
    }

    public static int getCurrentDnsIndex(XstreamAutoLoginFragment fragment) {
        return fragment.currentDnsIndex;
    }

    public static String getUsername(XstreamAutoLoginFragment fragment) {
        return fragment.username;
    }

    public static boolean getSubdomainMode(XstreamAutoLoginFragment fragment) {
        return fragment.isSubdomainMode;
    }

    /**
     * Used by every failure path to advance the DNS walk or wrap it back to 0.
     */
    public static void setCurrentDnsIndex(XstreamAutoLoginFragment fragment, int index) {
        fragment.currentDnsIndex = index;
    }

    /**
     * Reaches buildConnectionInfo, which also writes the new connection to storage before
     * returning it.
     */
    public static ConnectionInfoModel accessCreateConnectionInfo(XstreamAutoLoginFragment fragment, String portalUrl,
            String orgUrl) {
        return fragment.buildConnectionInfo(portalUrl, orgUrl);
    }

    /**
     * Entry from ConnectionLoadTask for a DNS entry matched by ID; counter is that entry's index
     * in dnsList.
     */
    public static void accessLoginWithDns(XstreamAutoLoginFragment fragment, DnsModel dnsModel, int counter) {
        fragment.connectWithDns(dnsModel, counter);
    }

    /**
     * Builds a full-screen dialog listing the DNS titles; OK and Cancel are hidden, and a row
     * click dismisses the dialog and reports the row index to callback. The static dialog field is
     * replaced on every call.
     */
    public static void showDnsServerDialog(final Context context,
            final DialogCallbacks.ServerSelectionCallback callback, ArrayList<DnsModel> dnsList) {

        dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_dnsserver);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_sf);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        TextView btnOK = dialog.findViewById(R.id.sp_btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.sp_btn_cancel);
        TextView txttitlename = dialog.findViewById(R.id.txttitlename);
        txttitlename.setText("Choose Server");

        // Titles are added in list order, so a clicked position maps straight back to the same
        // index in dnsList.
        ArrayList<String> lan = new ArrayList<>();
        for (int i = 0; i < dnsList.size(); i++) {
            lan.add(dnsList.get(i).getDnsTitle());
        }

        ServerListAdapter listAdapter1 = new ServerListAdapter(context, lan, new ServerListAdapter.ServerItemListener() {
            @Override
            public void onItemClick(ServerListAdapter.ServerViewHolder holder, int pos) {
                dialog.dismiss();
                if (callback != null)
                    callback.onServerSelected(pos);
            }

            @Override
            public void onItemFocusChanged(ServerListAdapter.ServerViewHolder holder, int pos, boolean hasFoc) {
            }
        });
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setAdapter(listAdapter1);

        btnCancel.setVisibility(View.GONE);
        btnOK.setVisibility(View.GONE);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Records the connection as the last logged-in playlist on a background task; goNext does not
     * wait for it before starting the next screen.
     */
    private void saveConnection(final ConnectionInfoModel connectionInfo) {

        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this))
                        .updateLastLoginPlaylist(connectionInfo);
                return null;
            }
        };
        task.execute();
    }

    public static void setUsername(XstreamAutoLoginFragment fragment, String username) {
        fragment.username = username;
    }

    public String storedText;

    /**
     * Builds the callback for a user_info login reply. portalUrl is the base server URL used for
     * the connection id and a new connection, domain the DNS URL before redirect stored with it.
     * The body reads username and password from the fragment when it is built, so they must be set
     * before the request starts.
     */
    private ApiCallback createLoginCallback(final String portalUrl, final String domain) {
        return new ApiCallback() {
            // These fields hide the fragment's errorMessage; onResponse writes this errorMessage
            // and onSuccess branches on it, so each request's outcome stays with its own callback
            // while dnsLoaded and authenticated stay shared through the fragment.
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean accountParsed = false;

            @Override
            public RequestBody getRequestBody() {
                return new ApiRequests.Builder()
                        .method(ApiRequests.POST)
                        .param("username", getUsername(XstreamAutoLoginFragment.this))
                        .param("password", getPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without user_info, or user_info without status, is an unknown
                        // error and also sets dnsLoaded, which enables the single GET retry in
                        // onSuccess.
                        if (jsonObject.has("user_info")) {
                            JSONObject userInfo = jsonObject.getJSONObject("user_info");
                            if (userInfo.has("status")) {
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                if (userInfo.has("username")) {
                                    model.setUser_name(userInfo.getString("username"));
                                }
                                // status is taken only when its JSON value is a string; otherwise
                                // accountStatus stays null and the login ends in the
                                // no-longer-active message.
                                if (userInfo.has("status") && userInfo.get("status") instanceof String) {
                                    accountStatus = userInfo.getString("status");
                                    model.setAccount_status(userInfo.getString("status"));
                                }
                                if (userInfo.has("exp_date") && userInfo.get("exp_date") instanceof String) {
                                    setExpireDate(XstreamAutoLoginFragment.this, userInfo.getLong("exp_date"));
                                    model.setExpiry_date(userInfo.getString("exp_date"));
                                }
                                // Only "0" (any case) counts as not a trial; "1", "true" or any
                                // other text stores Yes.
                                if (userInfo.has("is_trial")) {
                                    String is_trial = userInfo.getString("is_trial");
                                    if (is_trial == null || !is_trial.equalsIgnoreCase("0")) {
                                        model.setIs_trial("Yes");
                                    } else {
                                        model.setIs_trial("No");
                                    }
                                }
                                if (userInfo.has("active_cons")) {
                                    model.setActive_connection(userInfo.getString("active_cons"));
                                }
                                if (userInfo.has("created_at")) {
                                    model.setCreated_at(userInfo.getString("created_at"));
                                }
                                if (userInfo.has("max_connections")) {
                                    model.setMax_connection(userInfo.getString("max_connections"));
                                }
                                if (userInfo.has("allowed_output_formats")) {
                                    if (userInfo.get("allowed_output_formats") instanceof JSONArray) {
                                        ArrayList<String> list = new ArrayList<>();
                                        JSONArray jArray = userInfo.getJSONArray("allowed_output_formats");

                                        for (int i = 0; i < jArray.length(); i++) {
                                            String name = String.valueOf(jArray.get(i));
                                            if (!name.equalsIgnoreCase("rtmp")) {
                                                list.add(name);
                                            }
                                        }
                                    }
                                }

                                // server_info is optional; its timezone also goes to lastUser,
                                // which buildConnectionInfo copies into a new connection.
                                if (jsonObject.has("server_info")) {
                                    JSONObject userInfo2 = jsonObject.getJSONObject("server_info");
                                    if (userInfo2.has("timezone")) {
                                        setLastUser(XstreamAutoLoginFragment.this, userInfo2.getString("timezone"));
                                        model.setTimezone(userInfo2.getString("timezone"));
                                    }
                                    if (userInfo2.has("url")) {
                                        model.setUrl(userInfo2.getString("url"));
                                    }
                                    if (userInfo2.has("port")) {
                                        model.setPort(userInfo2.getString("port"));
                                    }
                                    if (userInfo2.has("https_port")) {
                                        model.setHttps_port(userInfo2.getString("https_port"));
                                    }
                                    if (userInfo2.has("server_protocol")) {
                                        model.setServer_protocol(userInfo2.getString("server_protocol"));
                                    }
                                    if (userInfo2.has("rtmp_port")) {
                                        model.setRtmp_port(userInfo2.getString("rtmp_port"));
                                    }
                                    if (userInfo2.has("timestamp_now")) {
                                        model.setTimestamp_now(userInfo2.getString("timestamp_now"));
                                    }
                                    if (userInfo2.has("time_now")) {
                                        model.setTime_now(userInfo2.getString("time_now"));
                                    }
                                }

                                // Only a status equal to Active, compared without case, counts as
                                // a successful login; any other status sets the no-longer-active
                                // message.
                                if (accountStatus != null && accountStatus.equalsIgnoreCase("Active")) {
                                    UtilMethods.logDebug("XstreamAutoLoginFragportal_url", String.valueOf(portalUrl));
                                    accountParsed = true;
                                    // When default profiles are enabled and the remember toggle is
                                    // selected, every saved connection is passed to
                                    // updateConnectionAdd with false before this login's
                                    // connection is stored; buildConnectionInfo flags a connection
                                    // it builds in that same case as the default.
                                    final boolean server_urls_found = UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))
                                            && getButtonLayout(XstreamAutoLoginFragment.this).isSelected();
                                    if (server_urls_found) {
                                        List<ConnectionInfoModel> allByType = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
                                        if (allByType != null && !allByType.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : allByType) {
                                                ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }
                                    // In subdomain mode after data has loaded, the saved selected
                                    // connection is updated in place with the DNS URL and the
                                    // entered subdomain and no new connection is built; the
                                    // account info is tied to it through an id looked up by
                                    // friendly name and normalized portal URL.
                                    if (isDataLoaded(XstreamAutoLoginFragment.this) && getSubdomainMode(XstreamAutoLoginFragment.this)
                                            && getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                                        getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(domain);
                                        getSelectedConnection(XstreamAutoLoginFragment.this).setSubDomainUrl(getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString());
                                        new StringBuilder().append("parseJson: currentlySelectedConnectionModel:")
                                                .append(getSelectedConnection(XstreamAutoLoginFragment.this));
                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(getSelectedConnection(XstreamAutoLoginFragment.this));

                                        model.setConnection_id(ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this))
                                                .getConnectionIdByUrl(getFriendlyName(XstreamAutoLoginFragment.this), UtilMethods.normalizeUrl(portalUrl)));

                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);

                                    } else {
                                        // Otherwise buildConnectionInfo builds and writes a new
                                        // connection, its id is read back by friendly name and
                                        // normalized URL, and that id goes into both the account
                                        // info and the model's uid. The new model becomes
                                        // selectedConnection only when none was chosen before, so
                                        // an earlier selection wins.
                                        ConnectionInfoModel connectionInfoModel;
                                        connectionInfoModel = accessCreateConnectionInfo(XstreamAutoLoginFragment.this, portalUrl, domain);
                                        long connectionId = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this))
                                                .getConnectionIdByUrl(getFriendlyName(XstreamAutoLoginFragment.this), UtilMethods.normalizeUrl(portalUrl));
                                        new StringBuilder().append("parseJson: connectionId:").append(connectionId);
                                        model.setConnection_id(connectionId);

                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);

                                        connectionInfoModel.setUid(connectionId);
                                        if (getSelectedConnection(XstreamAutoLoginFragment.this) == null) {
                                            setSelectedConnection(XstreamAutoLoginFragment.this, connectionInfoModel);
                                        }
                                    }
                                } else {
                                    errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                            .getString(com.loottvpurple.main.purple.R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                dnsLoaded = true;
                                errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                            }
                        } else {
                            dnsLoaded = true;
                            errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                    .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        // A JSON parse failure sets the unknown-error message but leaves dnsLoaded
                        // as it was, so the onSuccess GET retry happens only if an earlier error
                        // had already set it.
                        e.printStackTrace();
                        errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                    }
                }

            }

            @Override
            public void onStream(@Nullable InputStream stream) {

            }


            @Override
            public void onStart() {
                // Hides the login button text and shows the login spinner once, moving focus to
                // the spinner and away from the button.
                getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        new StringBuilder().append("onSuccess: currentlySelectedConnectionModel:")
                                .append(getSelectedConnection(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFragjson_error", String.valueOf(errorMessage));
                // errorMessage is null only when onResponse stored an Active account; the login
                // type is recorded and goNext continues with selectedConnection, which onResponse
                // may have just filled.
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(getSelectedConnection(XstreamAutoLoginFragment.this)));
                    getLoginHelper(XstreamAutoLoginFragment.this).setLoginType("Xstream");

                    invokeShowUserList(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));

                } else {
                    // One GET retry to apiUrl with the credentials as query parameters, taken only
                    // when onResponse flagged a malformed reply (dnsLoaded) and no retry has run
                    // yet (authenticated false). dnsLoaded is cleared and authenticated set before
                    // the request, so a second malformed reply reaches the branches below instead
                    // of retrying.
                    if (dnsLoaded && !isAuthenticated(XstreamAutoLoginFragment.this)) {
                        dnsLoaded = false;
                        setAuthenticated(XstreamAutoLoginFragment.this, true);
                        errorMessage = null;
                        LinkedHashMap<String, String> p = new LinkedHashMap<>();
                        p.put("username", getUsername(XstreamAutoLoginFragment.this));
                        p.put("password", getPassword(XstreamAutoLoginFragment.this));
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.GET, UtilMethods.buildUrl(apiUrl, p), null,
                                requestLogin(XstreamAutoLoginFragment.this, portalUrl, domain)).execute();
                    } else {
                        // In dropdown mode no other entry is tried: the form comes back with the
                        // message, and currentDnsIndex keeps pointing at the chosen entry for the
                        // next click.
                        if (isDropDownMode(XstreamAutoLoginFragment.this)) {
                            getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                        } else {
                            // Otherwise the walk moves to the next entry. With three entries and
                            // attemptCount 3, a failure on index 2 makes it 3, which resets it to
                            // 0 and shows the form; a failure on index 0 makes it 1 and calls
                            // connectToCurrentDns for that entry.
                            setAuthenticated(XstreamAutoLoginFragment.this, false);
                            setCurrentDnsIndex(XstreamAutoLoginFragment.this, getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getCurrentDnsIndex(XstreamAutoLoginFragment.this)));
                            UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getAttemptCount(XstreamAutoLoginFragment.this)));
                            if (getCurrentDnsIndex(XstreamAutoLoginFragment.this) == getAttemptCount(XstreamAutoLoginFragment.this)) {
                                setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                                getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                                errorMessage = null;
                            } else {
                                invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(String error, int errorcode) {
                new StringBuilder().append("onError:error: ").append(error);
                new StringBuilder().append("onError: errorcode:").append(errorcode);
                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.logDebug("XstreamAutoLoginFragerror", String.valueOf(error));
                if ((errorcode == 5 || errorcode == 0 || errorcode == 2) && !dnsLoaded) {
                    String url = apiUrl;
                    if (url != null && !url.equalsIgnoreCase("")) {
                        dnsLoaded = true;
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getUsername(XstreamAutoLoginFragment.this));
                        params.put("password", getPassword(XstreamAutoLoginFragment.this));
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.GET, UtilMethods.buildUrl(apiUrl, params), null,
                                requestLogin(XstreamAutoLoginFragment.this, portalUrl, domain)).execute();
                        return;
                    }
                }
                // Same ending as onSuccess but showing the transport error text;
                // connectToCurrentDns resets both guards for the next entry.
                if (isDropDownMode(XstreamAutoLoginFragment.this)) {
                    getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                } else {
                    setCurrentDnsIndex(XstreamAutoLoginFragment.this, getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getCurrentDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getAttemptCount(XstreamAutoLoginFragment.this)));
                    if (getCurrentDnsIndex(XstreamAutoLoginFragment.this) == getAttemptCount(XstreamAutoLoginFragment.this)) {
                        setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                    }
                }
            }
        };
    }

    public static void callLoginWithConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnection(model);
    }

    public static void setStoredText(XstreamAutoLoginFragment fragment, String text) {
        fragment.storedText = text;
    }

    /**
     * Creates the fragment with its two string arguments: param1 "true" (any case) selects
     * dropdown mode in onCreateView, and param2 becomes the initial errorMessage.
     */
    public static XstreamAutoLoginFragment newInstance(String param1, String param2) {
        XstreamAutoLoginFragment fragment = new XstreamAutoLoginFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onCreateView sets isDropDownMode, because the dropdown-only views are bound
     * according to it, and before loadDnsList, which loads the logo into appLogo. The saved
     * credentials from preferences prefill the form.
     */
    private void bindViews(View basicLayout) {
        remoteConfig = MyApplication.getRemoteConfig();
        rootFrame = basicLayout.findViewById(R.id.fl_vpn);
        titleText = basicLayout.findViewById(R.id.btn_vpn);
        footerText = basicLayout.findViewById(R.id.btn_user_list);
        usernameInput = basicLayout.findViewById(R.id.et_user_name);
        passwordInput = basicLayout.findViewById(R.id.et_password);
        helpText = basicLayout.findViewById(R.id.btn_login);
        friendlyNameInput = basicLayout.findViewById(R.id.et_xstream_name);

        subDomainInput = basicLayout.findViewById(R.id.etSubDomainName);
        urlInput = basicLayout.findViewById(R.id.etXstreamDomainName);

        advancedLayout = basicLayout.findViewById(R.id.llSubDomain);
        serverSelectLayout = basicLayout.findViewById(R.id.llXstreamDomain);


        loginProgress = basicLayout.findViewById(R.id.progress_login);
        loadingProgress = basicLayout.findViewById(R.id.progress_main);
        loginFormLayout = basicLayout.findViewById(R.id.ll_main_data);
        appLogo = basicLayout.findViewById(R.id.app_logo);
        defaultProfileLayout = basicLayout.findViewById(R.id.ll_default_profile_selection);
        buttonLayout = basicLayout.findViewById(R.id.sf_linear);
        rememberText = basicLayout.findViewById(R.id.txt_remember);

        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // The legal message is rendered as HTML only when the config has one and the app enables
        // it; otherwise the view keeps its layout text.
        if (!StringChecks.isEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.isLegalMessageEnabled(activity)) {
            TextView txtLegalMsg = basicLayout.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }
        // dnsTitleView and serverNameLayout exist only in the dropdown layout and stay null in
        // normal mode; their uses are guarded by isDropDownMode or come from the dropdown's own
        // click.
        if (isDropDownMode) {
            dnsTitleView = basicLayout.findViewById(R.id.tv_vpn_server_name);
            serverNameLayout = basicLayout.findViewById(R.id.rl_server_name);
            serverNameLayout.setOnClickListener(this);
        }

        // With default profiles on, both the remember text and the toggle row flip buttonLayout's
        // selected state, which buildConnectionInfo and the login callbacks read to decide whether
        // the new connection becomes the default.
        if (UtilMethods.isDefaultProfileEnabled(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(v -> toggleSelectedState(v));
            buttonLayout.setOnClickListener(v -> toggleDropdownSelection(v));
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }

        // helpText is the login button (btn_login); its clicks go to onClick together with the
        // server name row.
        helpText.setOnClickListener(this);

        // Once DnsSyncUtils calls back, the null model makes the two-argument goNext open
        // PlaylistLoginActivity and finish the host.
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeShowUserList(XstreamAutoLoginFragment.this, null);
            }
        });
        // Opens the settings screen with the VPN request name and request tag 19.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(XstreamAutoLoginFragment.this), SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.VPN_SETTINGS);
                intent.putExtra("req_tag", 19);
                getHostActivity(XstreamAutoLoginFragment.this).startActivity(intent);
            }
        });
        updateVpnVisibility();
        bindRefreshDnsButton(basicLayout);
    }

    /**
     * Looking up btnRefreshDns again on the found view returns that same view, because a view's
     * findViewById matches its own id first; the listener therefore sits on the refresh button,
     * and fetchMainConfig receives it as both arguments.
     */
    private void bindRefreshDnsButton(View root) {
        if (root == null) return;
        View refreshBtn = root.findViewById(R.id.btnRefreshDns);
        refreshBtn.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
            fetchMainConfig(refreshBtn, v);
        });
    }


    /**
     * Runs only with a remote config. It copies the DNS array and, when auto-login is on in
     * preferences, picks the source of the saved connection: ConnectionLoadTask when default
     * profiles are off, handleDefaultLogin otherwise. With auto-login off no request starts and
     * the form stays as laid out.
     */
    private void loadDnsList() {
        if (remoteConfig != null) {
            CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
            dnsList = new ArrayList<>();
            dnsList.addAll(remoteConfig.getDnsArray());
            if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled()) {
                boolean isEnabled = UtilMethods.isDefaultProfileEnabled(remoteConfig);
                if (!isEnabled) {
                    new ConnectionLoadTask().execute(new Void[0]);
                } else {
                    handleDefaultLogin();
                }
            }

        }
    }

    /**
     * Final routing after login. With auto-login on and a model: missing media types launch a
     * fetch for only those; an offline model goes to the fetch screen after its data is cleared;
     * an online one goes to the dashboard. Every other case opens the playlist login screen,
     * passing whether default profiles are enabled.
     */
    private void goNext(ConnectionInfoModel connectionInfoModel, Set missingData) {
        if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled() && connectionInfoModel != null) {
            // Saved before routing so the last-login record points at this connection whichever
            // screen follows.
            saveConnection(connectionInfoModel);
            if (!missingData.isEmpty()) {
                DnsSyncUtils.launchFetchForMediaTypes(activity, connectionInfoModel, missingData);
                activity.finish();
                return;
            }
            if (!connectionInfoModel.isOnline()) {
                openFetchDataScreen(connectionInfoModel);
            } else if (UtilMethods.isDefaultProfileEnabled(remoteConfig)) {
                new StringBuilder()
                        .append("XstreamAutoLoginFragment.goNext() [auto-login, already-online branch] uid=")
                        .append(connectionInfoModel.getUid()).append(" name=").append(connectionInfoModel.getFriendly_name());
                connectionInfoModel.setLast_live_updated_time(System.currentTimeMillis());
                saveConnection(connectionInfoModel);
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            activity.startActivity(new Intent(activity, PlaylistLoginActivity.class).putExtra("isfromautologin", true).putExtra("is_logout_or_switch_p", UtilMethods.isDefaultProfileEnabled(remoteConfig)));
            activity.finish();
        }
    }

    /**
     * Clears the connection's stored data in doInBackground; onPostExecute then opens
     * FetchDataActivity with the same model and finishes the host.
     */
    @SuppressLint("StaticFieldLeak")
    private void openFetchDataScreen(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void parameter) {
                super.onPostExecute(parameter);
                Intent intent = new Intent(getHostActivity(XstreamAutoLoginFragment.this), FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                getHostActivity(XstreamAutoLoginFragment.this).startActivity(intent);
                getHostActivity(XstreamAutoLoginFragment.this).finish();

            }

            @Override
            public Void doInBackground(Void... params) {
                ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).deleteConnectionData(connectionInfoModel);
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Returns true and sets selectedConnection to the first connection flagged as default,
     * scanning a copy of the list; with no flagged connection it returns false and leaves
     * selectedConnection unchanged. For flags false, true, true the second entry is chosen.
     */
    private boolean selectDefaultProfile(List<ConnectionInfoModel> connectionInfoModelArrayList) {
        boolean possible = false;
        ArrayList<ConnectionInfoModel> connectionInfoModelArrayList2 = new ArrayList<>(connectionInfoModelArrayList);

        for (ConnectionInfoModel connectionInfoModel : connectionInfoModelArrayList2) {
            if (connectionInfoModel.isIs_default_login_profile()) {
                possible = true;
                selectedConnection = connectionInfoModel;
                break;
            }
        }
        return possible;
    }

    // Static accessors for nested and anonymous classes.

    public static void invokeSetSubDomainVisibility(XstreamAutoLoginFragment fragment, boolean isShow, int model) {
        fragment.setSubDomainVisibility(isShow, model);
    }

    public static CustomLoginActivity getHostActivity(XstreamAutoLoginFragment fragment) {
        return fragment.activity;
    }

    public static void setRemoteConfig(XstreamAutoLoginFragment fragment, RemoteConfigModel model) {
        fragment.remoteConfig = model;
    }

    public static PopupWindow getPopupWindow(XstreamAutoLoginFragment fragment) {
        return fragment.popupWindow;
    }

    public static void setExpireDate(XstreamAutoLoginFragment fragment, long value) {
        fragment.expireDate = value;
    }

    public static EditText getUrlInput(XstreamAutoLoginFragment fragment) {
        return fragment.urlInput;
    }

    public static void invokeConnectToCurrentDns(XstreamAutoLoginFragment fragment) {
        fragment.connectToCurrentDns();
    }

    public static void setSelectedConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.selectedConnection = model;
    }

    public static boolean isAuthenticated(XstreamAutoLoginFragment fragment) {
        return fragment.authenticated;
    }

    public static LinearLayout getButtonLayout(XstreamAutoLoginFragment fragment) {
        return fragment.buttonLayout;
    }

    public static ProfileStore getLoginHelper(XstreamAutoLoginFragment fragment) {
        return fragment.loginHelper;
    }

    public static TextView getHelpText(XstreamAutoLoginFragment fragment) {
        return fragment.helpText;
    }

    public static boolean isResolvingDomain(XstreamAutoLoginFragment fragment) {
        return fragment.isResolvingDomain;
    }

    public static boolean isDropDownMode(XstreamAutoLoginFragment fragment) {
        return fragment.isDropDownMode;
    }

    public static void invokeLoginWithConnectionFallback(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnectionFallback(model);
    }

    public static LinearLayout getLoginFormLayout(XstreamAutoLoginFragment fragment) {
        return fragment.loginFormLayout;
    }

    public static void invokeShowUserList(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        // Despite its name this calls the one-argument goNext, which routes to the next screen.
        fragment.goNext(model);
    }

    public static ApiCallback invokeCreateLoginCallback(XstreamAutoLoginFragment fragment, String first, String second) {
        return fragment.createLoginCallback(first, second);
    }

    public static void setAuthenticated(XstreamAutoLoginFragment fragment, boolean value) {
        fragment.authenticated = value;
    }

    public static int getAttemptCount(XstreamAutoLoginFragment fragment) {
        return fragment.attemptCount;
    }

    public static boolean isDataLoaded(XstreamAutoLoginFragment fragment) {
        return fragment.dataLoaded;
    }

    public static void setAttemptCount(XstreamAutoLoginFragment fragment, int value) {
        fragment.attemptCount = value;
    }

    public static ConnectionInfoModel getSelectedConnection(XstreamAutoLoginFragment fragment) {
        return fragment.selectedConnection;
    }

    public static void setFriendlyName(XstreamAutoLoginFragment fragment, String value) {
        fragment.friendlyName = value;
    }

    public static ApiCallback invokeCreateAutoLoginCallback(XstreamAutoLoginFragment fragment, String first, String second) {
        // Routes to createLoginCallback2, the callback for token replies.
        return fragment.createLoginCallback2(first, second);
    }

    public static TextView getDnsTitleView(XstreamAutoLoginFragment fragment) {
        return fragment.dnsTitleView;
    }

    public static String getPassword(XstreamAutoLoginFragment fragment) {
        return fragment.password;
    }

    public static void invokeToggleSearchLayout(XstreamAutoLoginFragment fragment, boolean isShow, int model) {
        fragment.toggleSearchLayout(isShow, model);
    }

    public static void setLastPortal(XstreamAutoLoginFragment fragment, String value) {
        fragment.lastPortal = value;
    }

    public static boolean invokeSelectDefaultProfile(XstreamAutoLoginFragment fragment, List list) {
        return fragment.selectDefaultProfile(list);
    }

    public static EditText getFriendlyNameInput(XstreamAutoLoginFragment fragment) {
        return fragment.friendlyNameInput;
    }

    public static RemoteConfigModel getRemoteConfig(XstreamAutoLoginFragment fragment) {
        return fragment.remoteConfig;
    }

    public static ArrayList getDnsList(XstreamAutoLoginFragment fragment) {
        return fragment.dnsList;
    }

    public static ApiCallback invokeCreateServerLoginCallback(XstreamAutoLoginFragment fragment, String first, String second) {
        // Routes to createLoginCallback3, the user_info callback that stores account info against
        // the already selected connection.
        return fragment.createLoginCallback3(first, second);
    }

    public static void setDataLoaded(XstreamAutoLoginFragment fragment, boolean value) {
        fragment.dataLoaded = value;
    }

    public static String getFriendlyName(XstreamAutoLoginFragment fragment) {
        return fragment.friendlyName;
    }

    public static void invokeLoadDnsList(XstreamAutoLoginFragment fragment) {
        fragment.loadDnsList();
    }

    public static void setLastUser(XstreamAutoLoginFragment fragment, String value) {
        fragment.lastUser = value;
    }

    public static void invokeResolveDnsAndLogin(XstreamAutoLoginFragment fragment, DnsModel model) {
        fragment.resolveDnsAndLogin(model);
    }

    public static long getExpireDate(XstreamAutoLoginFragment fragment) {
        return fragment.expireDate;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View clickedView) {
        // Login button: after validation the form values are copied into username, password and
        // friendlyName, which every callback reads when it builds its request.
        if (clickedView.getId() == R.id.btn_login) {
            if (validateInputs()) {
                DeviceInfoKt.getAnalytics().logEvent(this, "login");
                // selectedConnection is kept only in subdomain mode, where the login completes a
                // saved connection; otherwise it is cleared so the success parser adopts the
                // connection it builds.
                if (!isSubdomainMode)
                    selectedConnection = null;

                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = friendlyNameInput.getText().toString();
                // Dropdown mode logs in to the single entry picked in the popup (currentDnsIndex)
                // and does not walk the list.
                if (isDropDownMode) {
                    DeviceInfoKt.touchAppName("Xstream Auto Login DropDown", activity);
                    int selectedIndex = currentDnsIndex;
                    dnsId = dnsList.get(selectedIndex).getDnsID();
                    dnsTitle = dnsList.get(selectedIndex).getDnsTitle();
                    new BackgroundTask<Void, Void>() {
                        // accountActive holds the entry's base URL and url its player_api.php URL;
                        // onPreExecute may replace both with the typed URL, and doInBackground
                        // swaps url for its redirect target.
                        public String accountActive = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedIndex)).getmUrl();
                        public String url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedIndex)).getmUrl() + "/player_api.php";
                        public List<ConnectionInfoModel> accountStatus;
                        public ArrayList<String> errorMessage;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            // The typed URL replaces the entry's URL before the wildcard step, so
                            // a typed URL containing "*" is also filled in when the subdomain
                            // section is shown.
                            final boolean typedDomain = XstreamAutoLoginFragment.isResolvingDomain(XstreamAutoLoginFragment.this);
                            XstreamAutoLoginFragment.setAuthenticated(XstreamAutoLoginFragment.this, false);
                            if (typedDomain) {
                                accountActive = XstreamAutoLoginFragment.getUrlInput(XstreamAutoLoginFragment.this).getText().toString();
                                url = XstreamAutoLoginFragment.getUrlInput(XstreamAutoLoginFragment.this).getText().toString() + "/player_api.php";
                            }
                            // A wildcard entry gets its "*" replaced in url only; accountActive
                            // keeps the wildcard and is passed on as the domain stored with the
                            // connection.
                            if (XstreamAutoLoginFragment.getServerSelected(XstreamAutoLoginFragment.this)) {
                                final String subdomain = XstreamAutoLoginFragment.getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString();
                                url = url.replace("*", subdomain);
                            }
                            // The spinner replaces the login button before the background work
                            // starts.
                            XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);

                            // Refuses a friendly name that exactly matches a saved connection's
                            // name: a field error and a toast are shown, the button returns, the
                            // spinner hides, and no request is sent.
                            if (accountStatus != null && !accountStatus.isEmpty()) {
                                errorMessage = new ArrayList<>();
                                for (ConnectionInfoModel connection : accountStatus) {
                                    errorMessage.add(connection.getFriendly_name());
                                }

                                if (errorMessage != null && !errorMessage.isEmpty()) {
                                    if (errorMessage.contains(XstreamAutoLoginFragment.getFriendlyNameInput(XstreamAutoLoginFragment.this).getText().toString())) {
                                        for (String error : errorMessage) {
                                            if (error.equalsIgnoreCase(XstreamAutoLoginFragment.getFriendlyNameInput(XstreamAutoLoginFragment.this).getText().toString())) {

                                                XstreamAutoLoginFragment.getFriendlyNameInput(XstreamAutoLoginFragment.this).setError(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.already_playlist_exist_error));
                                                XstreamAutoLoginFragment.getFriendlyNameInput(XstreamAutoLoginFragment.this).requestFocus();
                                                Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), "" + XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();

                                                XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                                XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                                return;
                                            }
                                        }

                                    }
                                }
                            }

                            // requestUrl always carries the API path, url never does
                            String requestUrl;
                            if (url.contains("/player_api.php")) {
                                requestUrl = url;
                                url = requestUrl.replace("/player_api.php", "");
                            } else {
                                requestUrl = url + "/player_api.php";
                            }

                            UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", requestUrl);
                            // apiUrl always gets the player_api.php form, even in portal mode, so
                            // the callback retries target that endpoint.
                            apiUrl = requestUrl;
                            // Portal mode posts to the redirected base URL plus /play/b2c/v1/auth,
                            // the other mode to requestUrl; both pass the base URL and the
                            // unredirected accountActive to createLoginCallback.
                            if (hasPortal) {
                                url = requestUrl.replace("/player_api.php", "");
                                String loginUrl = url + "/play/b2c/v1/auth";
                                new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, loginUrl, null, XstreamAutoLoginFragment.requestLogin(XstreamAutoLoginFragment.this, url, accountActive)).execute();
                            } else {
                                new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, requestUrl, null, XstreamAutoLoginFragment.requestLogin(XstreamAutoLoginFragment.this, url, accountActive)).execute();
                            }

                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            try {
                                accountStatus = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
                                // The redirect is resolved off the main thread; on any failure url
                                // falls back to accountActive, the base URL without the API path,
                                // which onPostExecute completes by appending /player_api.php.
                                url = LiveClassicFragment.resolveRedirect(new URL(url)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = accountActive;
                            }
                            return null;
                        }
                    }.execute();
                } else {
                    // Normal mode starts from the first entry; failures then advance through
                    // dnsList via the callbacks until attemptCount, which connectToCurrentDns sets
                    // to the list size.
                    DeviceInfoKt.touchAppName("Xstream Auto Login Normal", activity);
                    currentDnsIndex = 0;
                    connectToCurrentDns();
                }
            }
        } else if (clickedView.getId() == R.id.rl_server_name) {
            // Server picker listing titles in dnsList order. After a pick, an entry with an empty
            // URL shows the typed URL field and one containing "*" shows the subdomain field; each
            // call also hides its field when its condition is false.
            if (dnsList != null && dnsList.size() > 0) {
                ArrayList<String> dnsNames = new ArrayList<>();
                for (int i = 0; i < dnsList.size(); i++) {
                    dnsNames.add(dnsList.get(i).getDnsTitle());
                }

                showDropdownPopup(new ArrayList<>(dnsNames), serverNameLayout, new DialogCallbacks.PopupSelectionCallback() {
                    @Override
                    public void onItemSelected(int position) {
                        XstreamAutoLoginFragment.invokeSetSubDomainVisibility(XstreamAutoLoginFragment.this, ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this).get(position)).getmUrl().isEmpty(), position);
                        XstreamAutoLoginFragment.invokeToggleSearchLayout(XstreamAutoLoginFragment.this, ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this).get(position)).getmUrl().contains("*"), position);

                    }
                });
            } else {
                // With no DNS entries the subdomain state is cleared and no popup opens.
                isServerSelected = false;
                subDomainInput.setText("");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity and arguments are captured here, before onCreateView needs them.
        loginHelper = ProfileStore.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flags are set before inflating because the layout choice and bindViews depend on
        // isDropDownMode, and every login request depends on hasPortal.
        hasPortal = UtilMethods.isPortalEnabled(MyApplication.getRemoteConfig());

        // Any value other than "true", ignoring case, including a missing argument, selects the
        // normal layout.
        isDropDownMode = param1Value != null && param1Value.equalsIgnoreCase("true");
        errorMessage = param2Value;

        View view = inflater.inflate(isDropDownMode ? R.layout.fragment_xstream_autologin_withdropdown : R.layout.fragment_xstream_autologin, container, false);
        bindViews(view);
        loadDnsList();
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "Login With " + (hasPortal ? "Onestream" : "Xstream") + " AUTO LOGIN");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts login for a saved connection whose DNS entry was matched by ID. An entry with an
     * empty URL uses the connection's own pre-redirect domain and sets dnsLoaded, which blocks the
     * onError GET retry. The request goes ahead when a subdomain is stored or the URL has no "*";
     * otherwise the form opens asking for a subdomain.
     */
    public final void connectWithDns(DnsModel dns, int counter) {
        String resolveUrl;
        if (dns.getmUrl().isEmpty()) {
            dnsLoaded = true;
            resolveUrl = selectedConnection != null ? selectedConnection.getResolvebeforedomain() + "/player_api.php" : "";
        } else {
            resolveUrl = dns.getmUrl() + "/player_api.php";
        }
        ConnectionInfoModel connection = selectedConnection;
        // Evaluated as (connection has a subdomain) || (no wildcard): an entry without "*" always
        // goes ahead, and a wildcard entry only with a stored subdomain.
        if (connection != null && !StringUtils2.isNullOrEmpty(connection.getSubDomainUrl()) || !resolveUrl.contains("*")) {
            new BackgroundTask<String, String>() {
                public String baseUrl = dns.getmUrl();
                public String apiEndpoint = dns.getmUrl() + "/player_api.php";

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    // When the subdomain section is active, the connection's own pre-redirect
                    // domain replaces the entry URL as the base.
                    if (XstreamAutoLoginFragment.getServerSelected(XstreamAutoLoginFragment.this)
                            && XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        baseUrl = XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain();
                        apiEndpoint = XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain() + "/player_api.php";
                    }
                    // A stored subdomain fills the "*" before the redirect is resolved; subdomain
                    // "abc" turns a host "*.host" into "abc.host".
                    if (XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null
                            && !StringUtils2.isNullOrEmpty(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getSubDomainUrl())) {
                        apiEndpoint = apiEndpoint.replace("*", XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public void onPostExecute(@Nullable String result) {
                    super.onPostExecute(result);
                    if (apiEndpoint.contains("/player_api.php")) {
                        apiEndpoint = apiEndpoint.replace("/player_api.php", "");
                    }
                    // Requires selectedConnection to be set, as ConnectionLoadTask does before
                    // calling. The redirected URL without its API path becomes the domain URL, the
                    // entry URL is kept as pre-redirect domain when non-empty, and the entry's ID,
                    // title and settings are applied before loginWithConnection.
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setDomain_url(apiEndpoint);
                    if (!dns.getmUrl().isEmpty()) {
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(dns.getmUrl());
                    }
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dns.getDnsID());
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dns.getDnsTitle());
                    ConnectionUtils.applyDns(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this), dns);
                    XstreamAutoLoginFragment.callLoginWithConnection(XstreamAutoLoginFragment.this, XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                }

                @Override
                public String doInBackground(String... params) {
                    try {
                        // On redirect failure apiEndpoint falls back to baseUrl, so the login
                        // still goes to the unresolved base URL.
                        apiEndpoint = LiveClassicFragment.resolveRedirect(new URL(apiEndpoint)).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        apiEndpoint = baseUrl;
                    }
                    return null;
                }
            }.execute(new String[]{""});
            return;
        }
        // The DNS needs a subdomain that the saved connection does not have yet
        isSubdomainMode = true;
        // Subdomain prompt: the form is shown prefilled from the saved connection, currentDnsIndex
        // points at the matched entry, and the subdomain field is opened with an error to draw
        // attention to it.
        loginFormLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        passwordInput.setText(selectedConnection.getPassword());
        usernameInput.setText(selectedConnection.getUsername());
        friendlyName = selectedConnection.getFriendly_name();
        currentDnsIndex = counter;
        String title = dnsList.get(counter).getDnsTitle();
        if (isDropDownMode) dnsTitleView.setText(title);
        toggleSearchLayout(true, counter);
        subDomainInput.setError("Please add subdomain");
        subDomainInput.requestFocus();
        // In dropdown mode the server row is hidden so the entry set here cannot change before
        // login; in normal mode a login click restarts the walk from index 0.
        if (isDropDownMode) serverNameLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the items under the anchor at the anchor's width, closing any earlier popup first. A
     * pick stores the position as currentDnsIndex and its text in dnsTitleView, runs callback and
     * closes the popup; items must be in dnsList order for that index to be valid.
     */
    public final void showDropdownPopup(final ArrayList<String> items, final View selected_text_view, DialogCallbacks.PopupSelectionCallback callback) {

        if (popupWindow != null) popupWindow.dismiss();

        // Load the popup layout and find the RecyclerView
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView listView = popupView.findViewById(R.id.recycler_popup);

        // Set RecyclerView layout manager (LinearLayoutManager for vertical list)
        listView.setLayoutManager(new LinearLayoutManager(this.activity));

        // Create the PopupWindow
        popupWindow = new PopupWindow(popupView, selected_text_view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Set an adapter for the RecyclerView
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, items, (holder, position) -> {
            setCurrentDnsIndex(this, position);
            String selectedItem = items.get(position);
            getDnsTitleView(this).setText(selectedItem);

            if (callback != null) {
                callback.onItemSelected(position);
            }

            getPopupWindow(this).dismiss();
        });
        listView.setAdapter(adapter);

        // Show the popup window anchored to the selected view
        if (popupWindow != null) {
            popupWindow.showAsDropDown(selected_text_view, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void handleDefaultLogin() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(@NonNull Void... voids) {

                connectionInfoList = new ArrayList<>();
                connectionInfoList = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (connectionInfoList == null || connectionInfoList.isEmpty()) {
                    new ConnectionLoadTask().execute();
                    return;
                }

                boolean isDefaultSelected = invokeSelectDefaultProfile(XstreamAutoLoginFragment.this, connectionInfoList);

                if (isDefaultSelected && !getHostActivity(XstreamAutoLoginFragment.this).logoutOrSwitch && getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                    new StringBuilder().append("handledefaultlogin: ..........3:")
                            .append(getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time());

                    // A connection updated within 12 hours counts as online: 12*60*60*1000 is
                    // 43,200,000 ms, so an update 11 hours ago gives online, while 13 hours ago or
                    // a stored -1 gives offline, which later makes goNext open the fetch screen.
                    if (getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time() != -1 && System.currentTimeMillis() - getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time() < 12 * 60 * 60 * 1000L)
                        getSelectedConnection(XstreamAutoLoginFragment.this).setOnline(true);
                    else getSelectedConnection(XstreamAutoLoginFragment.this).setOnline(false);

                    ArrayList<String> dnsUrlList = new ArrayList<>();
                    ArrayList<String> dnsIdList = new ArrayList<>();

                    for(DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        dnsUrlList.add(model.getmUrl());
                    }
                    for(DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        dnsIdList.add(model.getDnsID());
                    }

                    // URL match: credentials and name come from the saved connection and
                    // attemptCount is 1, so a single failure ends the attempt and shows the form.
                    // The entry's ID, title and settings are applied and the stored domain URL is
                    // used as it is.
                    if (dnsUrlList.contains(getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {

                        DnsModel dnsModel = null;

                        setUsername(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getUsername());
                        setPassword(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getPassword());
                        setFriendlyName(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getFriendly_name());
                        setAttemptCount(XstreamAutoLoginFragment.this, 1);

                        for(DnsModel model: (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            if(model.getmUrl().equalsIgnoreCase(getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                                dnsModel = model;
                                break;
                            }
                        }

                        if (dnsModel != null) {
                            getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsModel.getDnsID());
                            getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsModel.getDnsTitle());

                            ConnectionUtils.applyDns(getSelectedConnection(XstreamAutoLoginFragment.this), dnsModel);
                        }

                        callLoginWithConnection(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));
                    }
                    else if(!dnsIdList.isEmpty() && !StringChecks.isEmpty(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID()) && dnsIdList.contains(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID())) {

                        DnsModel dnsModel = null;

                        for(DnsModel model: (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            if(model.getDnsID().equalsIgnoreCase(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                dnsModel = model;
                                break;
                            }
                        }
                        if(dnsModel != null) {
                            setAttemptCount(XstreamAutoLoginFragment.this, 1);

                            setUsername(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getUsername());
                            setPassword(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getPassword());
                            invokeResolveDnsAndLogin(XstreamAutoLoginFragment.this, dnsModel);
                        }
                    }
                }
                else {
                    new ConnectionLoadTask().execute();
                }

            }
        }.execute();

    }

    /**
     * Shows or hides the wildcard subdomain section and mirrors it in isServerSelected; hiding
     * also clears the subdomain text and ends subdomain mode.
     */
    public final void toggleSearchLayout(boolean isShow, int selIndex) {
        advancedLayout.setVisibility(isShow? View.VISIBLE : View.GONE);
        isServerSelected = isShow;

        if(!isShow) {
            isSubdomainMode = false;
            subDomainInput.setText("");
        }
        else {
            String domain = dnsList.get(selIndex).getmUrl();
            domain = domain.substring(domain.indexOf("*") + 1);
        }
    }

    /**
     * Flips buttonLayout's selected state, the default-profile toggle read by buildConnectionInfo
     * and the login callbacks.
     */
    public final void toggleSelectedState(View anchorView) {
        buttonLayout.setSelected(!buttonLayout.isSelected());
    }

    /**
     * Logs in with a connection whose domain URL is already set. The DNS info is saved in the
     * background first, then apiUrl is rebuilt from the domain URL and the request posted: portal
     * mode uses createLoginCallback, the other mode createLoginCallback3, which ties the account
     * info to selectedConnection's uid instead of building a connection.
     */
    public final void loginWithConnection(ConnectionInfoModel model) {

        new BackgroundTask<String, String>() {
            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);

                apiUrl = model.getDomain_url() + "/player_api.php";

                // Portal logins POST to the base URL plus /play/b2c/v1/auth; apiUrl still keeps
                // the player_api.php URL for the retry.
                if(hasPortal) {
                    String authUrl = apiUrl.replace("/player_api.php", "");
                    authUrl += "/play/b2c/v1/auth";

                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, authUrl, null, requestLogin(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
                else {
                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, apiUrl, null, invokeCreateServerLoginCallback(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }

            @Override
            public String doInBackground(String... strings) {

                ContentRepository repository = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this));

                repository.updateDnsInfo(model);

                return null;
            }
        }.execute();
    }

    /**
     * Resolves the redirect of the entry's player_api.php URL off the main thread, keeping the
     * entry's base URL on failure, then writes the result and the entry's URL, ID, title and
     * settings into selectedConnection, which must not be null, before loginWithConnection.
     */
    public final void resolveDnsAndLogin(DnsModel dnsModel) {

        new BackgroundTask<String, String>() {
            public final String originalUrl = dnsModel.getmUrl();
            public String postUrl = dnsModel.getmUrl() + "/player_api.php";

            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);

                // Prepare final login URL
                String finalUrl = postUrl;
                // A redirect target keeps the API path, which is removed before it becomes the
                // domain URL; the fallback base URL has no path and passes unchanged.
                if (finalUrl.contains("/player_api.php")) {
                    finalUrl = finalUrl.replace("/player_api.php", "");
                }

                // Setup selected DNS
                getSelectedConnection(XstreamAutoLoginFragment.this).setDomain_url(finalUrl);
                getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(dnsModel.getmUrl());
                getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsModel.getDnsID());
                getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsModel.getDnsTitle());

                ConnectionUtils.applyDns(getSelectedConnection(XstreamAutoLoginFragment.this), dnsModel);

                callLoginWithConnection(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));
            }

            @Override
            public String doInBackground(@NonNull String... strings) {

                try {
                    URL originalUrlObj = new URL(postUrl);
                    URL redirectUrl = LiveClassicFragment.resolveRedirect(originalUrlObj);
                    postUrl = redirectUrl.toString();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    postUrl = originalUrl;
                }
                return null;
            }
        }.execute("");
    }

    /**
     * Same flow as loginWithConnection, except that portal mode uses createLoginCallback2, which
     * parses the token reply.
     */
    public final void loginWithConnectionFallback(ConnectionInfoModel model) {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(@NonNull String... strings) {

                ContentRepository repository = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this));

                repository.updateDnsInfo(model);

                return null;
            }

            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);

                apiUrl = model.getDomain_url() + "/player_api.php";

                if (hasPortal) {
                    String authUrl = apiUrl.replace("/player_api.php", "");
                    authUrl += "/play/b2c/v1/auth";

                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, authUrl, null, invokeCreateAutoLoginCallback(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                } else {
                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, apiUrl, null, invokeCreateServerLoginCallback(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }
        }.execute();

    }

    /**
     * Same flip as toggleSelectedState, bound to the toggle row itself.
     */
    public final void toggleDropdownSelection(View anchorView) {
        buttonLayout.setSelected(!buttonLayout.isSelected());
    }

    /**
     * Tries the entry at currentDnsIndex. Both retry guards are cleared and attemptCount becomes
     * the list size, so in a walk every entry gets its own retry and the walk ends after the last
     * one. The index is read once, so the URLs of this attempt stay fixed even if callbacks change
     * it later.
     */
    @SuppressLint("StaticFieldLeak")
    public final void connectToCurrentDns() {

        dnsLoaded = false;
        authenticated = false;

        // With no DNS entries nothing is sent and the views keep their current state.
        if (dnsList != null && dnsList.size() > 0) {
            int index = currentDnsIndex;                // snapshot current index
            attemptCount = dnsList.size();

            dnsId    = dnsList.get(index).getDnsID();  // use snapshot
            dnsTitle = dnsList.get(index).getDnsTitle();

            new BackgroundTask<Void, Void>() {

                // Here errorMessage holds the entry's base URL and accountStatus its
                // player_api.php URL; doInBackground replaces accountStatus with the redirect
                // target, or with the base URL when resolving fails.
                public String errorMessage = dnsList.get(index).getmUrl();
                public String accountStatus = dnsList.get(index).getmUrl() + "/player_api.php";

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    helpText.setVisibility(View.GONE);
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }

                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // b is always the full API url; accountStatus keeps the base url
                    String b;
                    // Example: base "h" gives accountStatus "h/player_api.php"; if that redirects
                    // to "g/player_api.php", b is that and accountStatus becomes "g". On a failed
                    // redirect accountStatus is "h", so b is "h/player_api.php" and accountStatus
                    // stays "h".
                    if (accountStatus.contains("/player_api.php")) {
                        b = accountStatus;
                        accountStatus = b.replace("/player_api.php", "");
                    } else {
                        b = accountStatus + "/player_api.php";
                    }

                    UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", b);
                    // After a default-profile failure has set dataLoaded, requests use the token
                    // and server callbacks, which tie results to selectedConnection; otherwise
                    // createLoginCallback may build a new connection. Each receives the base URL
                    // as portal URL and the unredirected entry URL as domain.
                    if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))
                            && isDataLoaded(XstreamAutoLoginFragment.this)) {
                        apiUrl = b;
                        if (hasPortal) {
                            // accountStatus is reassigned inline to the base URL so the callback
                            // receives it without the API path.
                            String loginPortalUrl = (accountStatus = b.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                            new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, loginPortalUrl, null, invokeCreateAutoLoginCallback(XstreamAutoLoginFragment.this, accountStatus, errorMessage)).execute();
                        } else {
                            new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, b, null, invokeCreateServerLoginCallback(XstreamAutoLoginFragment.this, accountStatus, errorMessage)).execute();
                        }
                    } else {
                        if (hasPortal) {
                            String loginPortalUrl = (accountStatus = b.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                            new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, loginPortalUrl, null, requestLogin(XstreamAutoLoginFragment.this, accountStatus, errorMessage)).execute();
                        } else {
                            apiUrl = b;
                            new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.POST, b, null, requestLogin(XstreamAutoLoginFragment.this, accountStatus, errorMessage)).execute();
                        }
                    }
                }

                @Override
                public Void doInBackground(Void... strings) {
                    try {
                        URL statusUrl = new URL(accountStatus);
                        String finalString = LiveClassicFragment.resolveRedirect(statusUrl).toString();
                        accountStatus = finalString;
                    } catch (Exception e) {
                        e.printStackTrace();
                        accountStatus = errorMessage;
                    }
                    return null;
                }
            }.execute();

        }
    }

    /**
     * Callback for the token reply: it reads auth_token and exp, refuses an expired or empty
     * token, stores account info with placeholder fields, and on success goes to goNext with
     * selectedConnection. url is the base server URL, serverName the unredirected DNS URL.
     */
    public final ApiCallback createLoginCallback2(final String url, final String serverName) {
        return new ApiCallback() {
            // Own fields hiding the fragment's errorMessage; onResponse sets errorMessage and
            // onSuccess branches on it.
            public String errorMessage = null;
            public String responseBody = null;
            public boolean accountParsed = false;

            @Override
            public void onSuccess() {
                try {
                    if (selectedConnection != null){
                        StringBuilder
                                sb = new StringBuilder();
                        sb.append("onSuccess: currentlySelectedConnectionModel:");
                        sb.append(selectedConnection.toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess","onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFragjson_error",String.valueOf(errorMessage));

                // No error means a valid token was stored; the login type is recorded and the next
                // screen opens.
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrentlySelectedConnectionModel",String.valueOf(selectedConnection));
                    loginHelper.setLoginType("Xstream");
                    invokeShowUserList(XstreamAutoLoginFragment.this, selectedConnection);

                } else {

                    // In dropdown mode the form returns with the message. This onSuccess has no
                    // GET retry, so in normal mode a failure moves straight to the next entry.
                    if (isDropDownMode(XstreamAutoLoginFragment.this)){
                        getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                        helpText.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        helpText.requestFocus();
                        Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        errorMessage=null;
                    }else {
                        // Normal mode resets authenticated and advances the index; reaching
                        // attemptCount means every entry failed, so it wraps to 0 and shows the
                        // form, else connectToCurrentDns tries the new index.
                        authenticated = false;
                        currentDnsIndex++;

                        UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number",String.valueOf(currentDnsIndex));
                        UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count",String.valueOf(getAttemptCount(XstreamAutoLoginFragment.this)));
                        if (currentDnsIndex == getAttemptCount(XstreamAutoLoginFragment.this)) {
                            currentDnsIndex=0;
                            getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            loadingProgress.setVisibility(View.GONE);
                            helpText.setVisibility(View.VISIBLE);
                            loginProgress.setVisibility(View.GONE);
                            helpText.requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage=null;
                        } else {
                            invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                        }
                   }
                }
            }

            @Override
            public void onStart() {
                helpText.setVisibility(View.GONE);
                if (loginProgress.getVisibility() != View.VISIBLE) {
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }
            }
            @Override
            public void onError(String error, int errorcode) {
                StringBuilder sb = new StringBuilder();
                sb.append("onError:error: ");
                sb.append(error);

                StringBuilder
                        sb2 = new StringBuilder();
                sb2.append("onError: errorcode:");
                sb2.append(errorcode);

                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess","onError");
                UtilMethods.logDebug("XstreamAutoLoginFragerror",String.valueOf(error));
                // retry once against the stored API url with the credentials as query parameters
                if ((errorcode == 5 || errorcode == 0 || errorcode == 2) && !dnsLoaded) {
                    // The GET retry is handled by createLoginCallback through requestLogin, which
                    // parses a user_info reply.
                    if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        dnsLoaded = true;
                        HashMap<String, String> parameters = new LinkedHashMap<>();
                        parameters.put("username", getUsername(XstreamAutoLoginFragment.this));
                        parameters.put("password", getPassword(XstreamAutoLoginFragment.this));

                        String builtUrl = UtilMethods.buildUrl(apiUrl, parameters);
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.GET, builtUrl, null, requestLogin(XstreamAutoLoginFragment.this, url, serverName)).execute();

                        return;
                    }
                }
                if (isDropDownMode(XstreamAutoLoginFragment.this)) {

                    getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                    helpText.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    helpText.requestFocus();
                    Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                } else {
                    // Any other code, or an empty apiUrl, ends in the dropdown message or the
                    // next-entry step, as in onSuccess.
                    currentDnsIndex++;

                    UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(currentDnsIndex));
                    UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getAttemptCount(XstreamAutoLoginFragment.this)));
                    if (currentDnsIndex == getAttemptCount(XstreamAutoLoginFragment.this)) {
                        currentDnsIndex = 0;
                        getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                        helpText.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        helpText.requestFocus();
                        Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                    }
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(@Nullable InputStream stream) {

            }

            @Override
            public void onResponse(String body) {
                if (body == null) return;
                try {
                    JSONObject jsonRoot = new JSONObject(body);
                    // Only a reply carrying auth_token is handled; anything else is an unknown
                    // error.
                    if (jsonRoot.has("auth_token")) {

                            String auth_token = jsonRoot.getString("auth_token");
                            String exp = jsonRoot.getString("exp");
                            // exp containing "null" means no expiry and is stored as -1; otherwise
                            // the millisecond parse is divided by 1000, and an expiry at or before
                            // the current second is refused with the no-longer-active message.
                            if (exp != null && !exp.contains("null")) {
                                long expLong = UtilMethods.parseDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                setExpireDate(XstreamAutoLoginFragment.this, expLong / 1000);
                            } else {
                                setExpireDate(XstreamAutoLoginFragment.this, -1);
                            }

                            if (getExpireDate(XstreamAutoLoginFragment.this) != -1 && getExpireDate(XstreamAutoLoginFragment.this) <= System.currentTimeMillis() / 1000) {
                                errorMessage = getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                            } else {


                                // An empty token is refused with the no-longer-active message,
                                // like an expired one.
                                if (!StringUtils2.isNullOrEmpty(auth_token)) {
                                    setLastPortal(XstreamAutoLoginFragment.this, auth_token);
                                    // Token replies carry no account details, so fixed
                                    // placeholders fill the model; only the user name, URL and
                                    // expiry come from the login.
                                    XstreamUserInfoModel mXstreamUserInfo = new XstreamUserInfoModel();
                                    mXstreamUserInfo.setUser_name(getUsername(XstreamAutoLoginFragment.this));
                                    mXstreamUserInfo.setAccount_status("N/A");
                                    mXstreamUserInfo.setIs_trial("No");
                                    mXstreamUserInfo.setActive_connection("1");
                                    mXstreamUserInfo.setCreated_at("N/A");
                                    mXstreamUserInfo.setTimezone("N/A");
                                    mXstreamUserInfo.setUrl(url);
                                    mXstreamUserInfo.setPort("N/A");
                                    mXstreamUserInfo.setHttps_port("N/A");
                                    mXstreamUserInfo.setServer_protocol("N/A");
                                    mXstreamUserInfo.setRtmp_port("N/A");
                                    mXstreamUserInfo.setTimestamp_now("N/A");
                                    mXstreamUserInfo.setTime_now("N/A");
                                    mXstreamUserInfo.setExpiry_date(String.valueOf(getExpireDate(XstreamAutoLoginFragment.this)));
                                    accountParsed = true;
                                    // With default profiles on and the toggle selected, every
                                    // saved connection is passed to updateConnectionAdd with false
                                    // before this one is built with the default flag.
                                    if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                        if (getButtonLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connections = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
                                            if (connections != null && !connections.isEmpty()) {
                                                for (ConnectionInfoModel connection : connections) {
                                                    ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connection, false);
                                                }
                                            }
                                        }
                                    }
                                    // buildConnectionInfo writes the connection; its id is then
                                    // read back by friendly name and normalized URL for both the
                                    // account info and the model's uid.
                                    ConnectionInfoModel connectionInfoModel = buildConnectionInfo(url, serverName);

                                    long connectionId = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getConnectionIdByUrl(friendlyName, UtilMethods.normalizeUrl(url));

                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append("parseJson: connectionId:");
                                    sb3.append(connectionId);

                                    mXstreamUserInfo.setConnection_id(connectionId);
                                    ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(mXstreamUserInfo);
                                    connectionInfoModel.setUid(connectionId);
                                    // A selection made earlier, such as in subdomain mode, is
                                    // kept; the new model is adopted only when nothing was
                                    // selected.
                                    if (selectedConnection == null) {
                                        selectedConnection = connectionInfoModel;

                                    }
                                } else {
                            errorMessage = getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                        }
                    }

                    } else {
                        errorMessage = getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                }
            }


            @Override
            public RequestBody getRequestBody() {
                // This sends the same getUsername/getFirstArg pair that the onError retry puts in
                // the query string.
                return new ApiRequests.ApiRequestBuilder()
                        .method(ApiRequests.requestMethod)
                        .addParam("username", getUsername(XstreamAutoLoginFragment.this))
                        .addParam("password", getPassword(XstreamAutoLoginFragment.this))
                        .build();
            }
        };
    }

    /**
     * Token-reply callback tied to the existing selectedConnection: unlike createLoginCallback2 it
     * builds no connection and saves the account info under selectedConnection's uid. dns is
     * stored as the account URL, and dns and name are passed on to the retry.
     */
    public final ApiCallback loadDefaultData(final String dns, final String name) {
        return new ApiCallback() {

            public String json_error = null;
            public String responseJson = null;
            // This dataLoaded hides the fragment field of the same name; setDataLoaded in
            // onSuccess and onError writes the fragment's field, not this one.
            public boolean dataLoaded = false;

            @Override
            public void onStart() {
                XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                if (XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public RequestBody getRequestBody() {

                return new ApiRequests.ApiRequestBuilder()
                        .url(ApiRequests.URL)
                        .param("username", XstreamAutoLoginFragment.getUsername(XstreamAutoLoginFragment.this))
                        .param("password", XstreamAutoLoginFragment.getPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        // A reply without auth_token, an expired token and an empty token all set
                        // the no-longer-active message here.
                        if (jsonObject.has("auth_token")) {
                            String token = jsonObject.getString("auth_token");
                            String exp = jsonObject.getString("exp");
                            if (exp != null && !exp.contains("null")) {
                                long expiryTime = UtilMethods.parseDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                XstreamAutoLoginFragment.setExpireDate(XstreamAutoLoginFragment.this, expiryTime / 1000);
                            } else {
                                XstreamAutoLoginFragment.setExpireDate(XstreamAutoLoginFragment.this, -1);
                            }

                            // Same expiry rule as createLoginCallback2: seconds compared with the
                            // current second, and -1 never expires.
                            if (XstreamAutoLoginFragment.getExpireDate(XstreamAutoLoginFragment.this) != -1
                                    && XstreamAutoLoginFragment.getExpireDate(XstreamAutoLoginFragment.this) <= (System.currentTimeMillis() / 1000)) {
                                json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            } else if (!StringUtils2.isEmpty(token)) {
                                XstreamAutoLoginFragment.setLastPortal(XstreamAutoLoginFragment.this, token);
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                model.setUser_name(XstreamAutoLoginFragment.getUsername(XstreamAutoLoginFragment.this));
                                model.setAccount_status("N/A");
                                model.setIs_trial("No");
                                model.setActive_connection("1");
                                model.setCreated_at("N/A");
                                model.setTimezone("N/A");
                                model.setUrl(dns);
                                model.setPort("N/A");
                                model.setHttps_port("N/A");
                                model.setServer_protocol("N/A");
                                model.setRtmp_port("N/A");
                                model.setTimestamp_now("N/A");
                                model.setTime_now("N/A");
                                model.setExpiry_date(String.valueOf(XstreamAutoLoginFragment.getExpireDate(XstreamAutoLoginFragment.this)));
                                dataLoaded = true;
                                if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))
                                        && XstreamAutoLoginFragment.getButtonLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                    List<ConnectionInfoModel> connectionAllList = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
                                    if (connectionAllList != null && !connectionAllList.isEmpty()) {
                                        for (ConnectionInfoModel connectionInfoModel : connectionAllList) {
                                            ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                        }
                                    }
                                }
                                // Needs selectedConnection to be non-null; the account info is
                                // saved under its uid.
                                model.setConnection_id(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getUid());
                                ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);
                            } else {
                                json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            }

                        } else {
                            json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                    .getString(R.string.str_error_account_no_longer_active);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        new StringBuilder()
                                .append("check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:")
                                .append(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(json_error));
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this)));
                    XstreamAutoLoginFragment.invokeShowUserList(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                } else {
                    if (XstreamAutoLoginFragment.isDropDownMode(XstreamAutoLoginFragment.this)) {
                        XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                        // With default profiles on, setting the fragment's dataLoaded makes the
                        // next connectToCurrentDns use createLoginCallback2 or
                        // createLoginCallback3.
                        if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                        json_error = null;
                    } else {
                        // Normal mode advances the index and wraps at attemptCount like the other
                        // callbacks, also setting dataLoaded when default profiles are on.
                        XstreamAutoLoginFragment.setAuthenticated(XstreamAutoLoginFragment.this, false);
                        XstreamAutoLoginFragment.setCurrentDnsIndex(XstreamAutoLoginFragment.this,
                                XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number",
                                String.valueOf(XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count",
                                String.valueOf(XstreamAutoLoginFragment.getAttemptCount(XstreamAutoLoginFragment.this)));
                        if (XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this)
                                == XstreamAutoLoginFragment.getAttemptCount(XstreamAutoLoginFragment.this)) {
                            XstreamAutoLoginFragment.setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                            XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                            if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        } else {
                            if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                            XstreamAutoLoginFragment.invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                        }


                    }
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                // One GET retry to apiUrl for codes 5, 0 or 2 while dnsLoaded is false, handled by
                // createLoginCallback2 with the same dns and name.
                if ((errorCode == 5 || errorCode == 0 || errorCode == 2) && !dnsLoaded && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    // Retry once against the fallback login URL
                    dnsLoaded = true;
                    HashMap<String, String> map = new LinkedHashMap<>();
                    map.put("username", XstreamAutoLoginFragment.getUsername(XstreamAutoLoginFragment.this));
                    map.put("password", XstreamAutoLoginFragment.getPassword(XstreamAutoLoginFragment.this));
                    String urlNote = UtilMethods.buildUrl(apiUrl, map);
                    new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this),
                            JsonRequestTask.GET,
                            urlNote,
                            null,
                            XstreamAutoLoginFragment.invokeCreateAutoLoginCallback(XstreamAutoLoginFragment.this, dns, name)
                    ).execute();
                } else if (XstreamAutoLoginFragment.isDropDownMode(XstreamAutoLoginFragment.this)) {
                    XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                        XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                    }
                } else {
                    XstreamAutoLoginFragment.setCurrentDnsIndex(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number",
                            String.valueOf(XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count",
                            String.valueOf(XstreamAutoLoginFragment.getAttemptCount(XstreamAutoLoginFragment.this)));
                    if (XstreamAutoLoginFragment.getCurrentDnsIndex(XstreamAutoLoginFragment.this)
                            == XstreamAutoLoginFragment.getAttemptCount(XstreamAutoLoginFragment.this)) {
                        XstreamAutoLoginFragment.setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                        XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                        if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                    } else {
                        if (UtilMethods.isDefaultProfileEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                        XstreamAutoLoginFragment.invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream stream) {

            }
        };
    }

    /**
     * User_info callback tied to selectedConnection: an Active account's info is saved under its
     * uid and no connection is built. The parameters named username and password receive the
     * domain URL and pre-redirect domain from the callers; they are only logged and passed to
     * retries, while the body takes the credentials from the fragment fields.
     */
    public final ApiCallback createLoginCallback3(final String username, final String password) {
        return new ApiCallback() {
            public String json_error = null;
            public String auth_text = null;
            public boolean is_success = false;

            @Override
            public RequestBody getRequestBody() {
                // Sends the credentials as a multipart form, while the other callbacks use the
                // ApiRequests builders.
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", getPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            // Only a null json_error left by onResponse counts as success; goNext then continues
            // with selectedConnection.
            @Override
            public void onSuccess() {
                try {
                    if (getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        String info = "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getSelectedConnection(XstreamAutoLoginFragment.this).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", json_error + "");
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", getSelectedConnection(XstreamAutoLoginFragment.this) + "");
                    invokeShowUserList(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));
                }
                else {
                    // Same one-shot GET retry as in createLoginCallback, taken when onResponse set
                    // dnsLoaded for a malformed reply and authenticated is still false; the retry
                    // is handled by another callback of this same type.
                    if (dnsLoaded && !isAuthenticated(XstreamAutoLoginFragment.this)) {
                        setAuthenticated(XstreamAutoLoginFragment.this, true);
                        dnsLoaded = false;
                        json_error = null;
                        HashMap<String, String> params = new LinkedHashMap<>();

                        params.put("username", getUsername(XstreamAutoLoginFragment.this));
                        params.put("password", getPassword(XstreamAutoLoginFragment.this));

                        // The retry URL comes from UtilMethods.buildRequestUrl, a different helper
                        // from the buildUrl used by the other callbacks.
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.GET, UtilMethods.buildRequestUrl(apiUrl, params), null, invokeCreateServerLoginCallback(XstreamAutoLoginFragment.this, username, password)).execute();
                    }
                    else {
                        if (isDropDownMode(XstreamAutoLoginFragment.this)) {
                            getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;

                            // With default profiles on, failures mark dataLoaded so the next
                            // connectToCurrentDns keeps using createLoginCallback2 or this
                            // callback.
                            if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            setAuthenticated(XstreamAutoLoginFragment.this, false);
                            setCurrentDnsIndex(XstreamAutoLoginFragment.this, getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getCurrentDnsIndex(XstreamAutoLoginFragment.this) + "");
                            UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getAttemptCount(XstreamAutoLoginFragment.this) + "");
                            if (getCurrentDnsIndex(XstreamAutoLoginFragment.this) == getAttemptCount(XstreamAutoLoginFragment.this)) {
                                setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                                getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;

                                if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                            }
                            else {
                                if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                                invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(String error, int code) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", error + "");

                // retry once against the fallback api url before moving on to the next dns
                if ((code == 5 || code == 0 || code == 2) && !dnsLoaded) {
                    // With an empty apiUrl there is nothing to retry, so the usual dropdown or
                    // next-entry handling runs.
                    if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        dnsLoaded = true;

                        HashMap<String, String> params = new LinkedHashMap<>();

                        params.put("username", getUsername(XstreamAutoLoginFragment.this));
                        params.put("password", getPassword(XstreamAutoLoginFragment.this));

                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), JsonRequestTask.GET, UtilMethods.buildRequestUrl(apiUrl, params), null, invokeCreateServerLoginCallback(XstreamAutoLoginFragment.this, username, password)).execute();
                    }
                    else {
                        if (isDropDownMode(XstreamAutoLoginFragment.this)) {
                            getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                            if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            setCurrentDnsIndex(XstreamAutoLoginFragment.this, getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getCurrentDnsIndex(XstreamAutoLoginFragment.this) + "");
                            UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getAttemptCount(XstreamAutoLoginFragment.this) + "");
                            if (getCurrentDnsIndex(XstreamAutoLoginFragment.this) == getAttemptCount(XstreamAutoLoginFragment.this)) {
                                setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                                getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                                if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                            }
                            else {
                                if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                                invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                            }
                        }
                    }
                }
                else {
                    // Other codes, or a retry already spent, end the same way.
                    if (isDropDownMode(XstreamAutoLoginFragment.this)) {
                        getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                        if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                    }
                    else {
                        setCurrentDnsIndex(XstreamAutoLoginFragment.this, getCurrentDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getCurrentDnsIndex(XstreamAutoLoginFragment.this) + "");
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getAttemptCount(XstreamAutoLoginFragment.this) + "");
                        if (getCurrentDnsIndex(XstreamAutoLoginFragment.this) == getAttemptCount(XstreamAutoLoginFragment.this)) {
                            setCurrentDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getHelpText(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                            if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                            invokeConnectToCurrentDns(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String data) {

                if (data != null) {
                    try {
                        JSONObject auth = new JSONObject(data);
                        // Missing user_info or status sets dnsLoaded, enabling the onSuccess
                        // retry.
                        if (auth.has("user_info")) {
                            JSONObject auth_info = auth.getJSONObject("user_info");
                            if (auth_info.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (auth_info.has("username")) {
                                    xstreamUserInfoModel.setUser_name(auth_info.getString("username"));
                                }

                                if (auth_info.has("status") && auth_info.get("status") instanceof String) {
                                    auth_text = auth_info.getString("status");
                                    xstreamUserInfoModel.setAccount_status(auth_info.getString("status"));
                                }

                                if (auth_info.has("exp_date") && auth_info.get("exp_date") instanceof String) {
                                    setExpireDate(XstreamAutoLoginFragment.this, auth_info.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(auth_info.getString("exp_date"));

                                }

                                if (auth_info.has("is_trial")) {
                                    String is_trial = auth_info.getString("is_trial");
                                    // Mirrors createLoginCallback: only "0", compared without
                                    // case, stores No.
                                    if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    }
                                    else {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    }
                                }

                                if (auth_info.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(auth_info.getString("active_cons"));
                                }
                                if (auth_info.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(auth_info.getString("created_at"));
                                }
                                if (auth_info.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(auth_info.getString("max_connections"));
                                }

                                if (auth_info.has("allowed_output_formats") && auth_info.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> exclude = new ArrayList<>();
                                    JSONArray exclude_arr = auth_info.getJSONArray("allowed_output_formats");

                                    for (int i = 0; i < exclude_arr.length(); i++) {
                                        Object object = exclude_arr.get(i);
                                        String exclude_text = String.valueOf(object);
                                        if (!exclude_text.equalsIgnoreCase("rtmp")) {
                                            exclude.add(exclude_text);
                                        }
                                    }
                                }
                                // server_info is optional; its timezone also goes to lastUser.
                                if (auth.has("server_info")) {
                                    JSONObject server_info = auth.getJSONObject("server_info");
                                    if (server_info.has("timezone")) {
                                        setLastUser(XstreamAutoLoginFragment.this, server_info.getString("timezone"));
                                        xstreamUserInfoModel.setTimezone(server_info.getString("timezone"));
                                    }
                                    if (server_info.has("url")) {
                                        xstreamUserInfoModel.setUrl(server_info.getString("url"));
                                    }
                                    if (server_info.has("port")) {
                                        xstreamUserInfoModel.setPort(server_info.getString("port"));
                                    }
                                    if (server_info.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(server_info.getString("https_port"));
                                    }
                                    if (server_info.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(server_info.getString("server_protocol"));
                                    }
                                    if (server_info.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(server_info.getString("rtmp_port"));
                                    }
                                    if (server_info.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(String.valueOf(server_info.getString("timestamp_now")));
                                    }
                                    if (server_info.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(server_info.getString("time_now"));
                                    }
                                }
                                // An Active status, compared without case, saves the account info
                                // under selectedConnection's uid; any other status sets the
                                // no-longer-active message.
                                if (auth_text.equalsIgnoreCase("Active")) {
                                    UtilMethods.log("XstreamAutoLoginFragportal_url", username + "");
                                    is_success = true;

                                    // With default profiles on and the toggle selected, every
                                    // saved connection is passed to updateConnectionAdd with false
                                    // before the info is saved.
                                    if (UtilMethods.isDefaultProfileEnabled(getRemoteConfig(XstreamAutoLoginFragment.this)) && getButtonLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> connectionInfoModels = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();

                                        if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : connectionInfoModels) {
                                                ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }

                                    xstreamUserInfoModel.setConnection_id(getSelectedConnection(XstreamAutoLoginFragment.this).getUid());
                                    ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(xstreamUserInfoModel);
                                }
                                else {
                                    json_error = getHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_account_no_longer_active);
                                }
                            }
                            else {
                                dnsLoaded = true;
                                json_error = getHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                            }
                        }
                        else {
                            dnsLoaded = true;
                            json_error = getHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike createLoginCallback, a parse failure here also sets dnsLoaded, so
                        // onSuccess may retry once.
                        dnsLoaded = true;
                        json_error = getHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                    }
                }

            }

            @Override
            public void onStart() {
                getHelpText(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }
        };


    }

    /**
     * Opens the settings screen with the general settings request name and tag 19;
     * updateVpnVisibility binds it to the VPN frame.
     */
    public final void onVpnButtonClick(View v) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.SETTINGS_REQUEST_NAME);
        intent.putExtra("req_tag", 19);
        activity.startActivity(intent);
    }

    /**
     * Builds a connection from the fragment's current fields and stores it before returning, so
     * callers can look up its id right after with getConnectionIdByUrl. The domain goes through
     * cleanUrl, while callers look it up with normalizeUrl.
     */
    public final ConnectionInfoModel buildConnectionInfo(String portal_url, String orgurl) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(friendlyName);
        connection.setDomain_url(UtilMethods.cleanUrl(portal_url));
        connection.setUsername(username);
        connection.setPassword(password);
        // The type string and the two setters after the time zone follow hasPortal, and the stored
        // token comes from lastPortal.
        connection.setType(hasPortal ? "onestream" : "portal");
        connection.setEpg_mode(epgMode);
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering(autoLogin);
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        connection.setResolvebeforedomain(orgurl);
        // Flagged as default only when default profiles are enabled and the toggle is selected.
        connection.setIs_default_login_profile(UtilMethods.isDefaultProfileEnabled(remoteConfig) && buttonLayout.isSelected());
        connection.setXstreamTimeZone(lastUser);
        connection.setOneStream(hasPortal);
        connection.setOneStreamToken(lastPortal);
        connection.setXstreamDNSID(dnsId);
        connection.setXstreamDNSTitle(dnsTitle);
        // The DNS entry is found again by dnsId so its settings are applied to the stored
        // connection.
        DnsModel matchedDns = ConnectionUtils.findDns(dnsList, dnsId);
        ConnectionUtils.applyDns(connection, matchedDns);
        // App code falls back from the stored value to the default one and then to a fixed
        // literal, so it is never null or empty.
        String appCode = MyApplication.getInstance().getPrefManager().getStoredAppCode();
        if (appCode==null || appCode.isEmpty()) {
            appCode = MyApplication.getInstance().getPrefManager().getDefaultAppCode();
        }
        if (appCode==null || appCode.isEmpty()) {
            appCode = "GMTHB8";
        }
        connection.setAppCode(appCode);
        // The subdomain is saved only while the wildcard section is shown; otherwise an empty
        // string is stored.
        if (isServerSelected){
            connection.setSubDomainUrl(subDomainInput.getText().toString());
        }else {
            connection.setSubDomainUrl("");
        }
        ContentRepository.init(activity).updateConnectionInfo(connection);
        return connection;
    }

    /**
     * The VPN frame shows only when a config exists, VPN is on and UtilMethods allows it; every
     * other case hides it.
     */
    public final void updateVpnVisibility() {
       RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            if (remoteConfig.isIs_vpn_on()) {
                if (UtilMethods.isVpnAllowed(remoteConfig)) {
                    rootFrame.setVisibility(View.VISIBLE);
                    rootFrame.setOnClickListener(this::onVpnButtonClick);
                } else {
                    rootFrame.setVisibility(View.GONE);
                }
            } else {
                rootFrame.setVisibility(View.GONE);
            }
        } else {
            rootFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the typed URL section and mirrors it in isResolvingDomain; hiding clears the
     * subdomain text and leaves urlInput as it was.
     */
    public final void setSubDomainVisibility(boolean time, int isClose) {
        serverSelectLayout.setVisibility(time ? View.VISIBLE : View.GONE);
        isResolvingDomain = time;
        if (!time) {
            subDomainInput.setText("");
        }
    }

    /**
     * Reloads the main config from its URL, keeping the refresh button disabled and half
     * transparent until the loader reports success or error.
     */
    public final void fetchMainConfig(View loginBtn, View configClosure) {
        loginBtn.setClickable(false);
        loginBtn.setFocusable(false);
        loginBtn.setAlpha(0.5f);

        new MediaInfoLoader().loadFromUrl(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            @Override
            public void onSuccess() {
                loginBtn.setClickable(true);
                loginBtn.setFocusable(true);
                loginBtn.setAlpha(1f);

            }

            @Override
            public void onError(String error, int code) {
                loginBtn.setClickable(true);
                loginBtn.setFocusable(true);
                loginBtn.setAlpha(1f);
            }
        }, null);
    }

    /**
     * Background task that loads the saved connections and selects the matching DNS entry.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {

        /**
         * After doInBackground this holds the last connection in the list, since the loop assigns
         * each element in turn; with three saved connections the third one decides the auto-login.
         * It stays null when none exist.
         */
        public ConnectionInfoModel model = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading spinner replaces the form while connections are read.
            XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... arrays) {
            ArrayList<ConnectionInfoModel> connectionInfoModelArrayList = new ArrayList<>();
            List<ConnectionInfoModel> fetchedConnection = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
            // An empty or null first read is repeated once before use.
            if (fetchedConnection == null || fetchedConnection.isEmpty()) {
                fetchedConnection = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getAllConnections();
            }
            UtilMethods.logDebug("XstreamAutoLoginFragmConnectionsList", String.valueOf(fetchedConnection));
            new StringBuilder().append("doInBackground: fetche connection size:").append(fetchedConnection.size());
            if (fetchedConnection.size() > 0) {
                UtilMethods.logDebug("XstreamAutoLoginFragsize", String.valueOf(fetchedConnection.size()));
                for (int i = 0; i < fetchedConnection.size(); i++) {
                    model = fetchedConnection.get(i);
                    // Connections refreshed within the last 12 hours count as online.
                    if (model.getLast_live_updated_time() != -1L && System.currentTimeMillis() - model.getLast_live_updated_time() < 43200000L) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            UtilMethods.logDebug("XstreamAutoLoginFragmodel",String.valueOf(model));
            // With no saved connection the matching is skipped and the form is shown.
            if (model != null) {
                UtilMethods.logDebug("XstreamAutoLoginFragdnsArray",String.valueOf(XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)));
                ArrayList<String> dnsArray = new ArrayList<>();
                ArrayList<String> dnsIds = new ArrayList<>();
                for (DnsModel dns : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                    dnsArray.add(dns.getmUrl());
                }
                for (DnsModel dns : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                    dnsIds.add(dns.getDnsID());
                }
                // URL match: the connection becomes selectedConnection with its credentials,
                // attemptCount 1, and the matching entry's ID, title and settings, then
                // loginWithConnection uses its stored domain URL.
                boolean containsDnsUrl = dnsArray.contains(model.getResolvebeforedomain());
                if (containsDnsUrl) {
                    XstreamAutoLoginFragment.setSelectedConnection(XstreamAutoLoginFragment.this, model);
                    XstreamAutoLoginFragment.setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                    XstreamAutoLoginFragment.setPassword(XstreamAutoLoginFragment.this, model.getPassword());
                    XstreamAutoLoginFragment.setFriendlyName(XstreamAutoLoginFragment.this, model.getFriendly_name());
                    XstreamAutoLoginFragment.setAttemptCount(XstreamAutoLoginFragment.this, 1);
                    DnsModel dnsResult = null;
                    for (DnsModel dns : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                        if (dns.getmUrl().equalsIgnoreCase(model.getResolvebeforedomain())) {
                            dnsResult = dns;
                            break;
                        }
                    }
                    if (dnsResult != null) {
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsResult.getDnsID());
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsResult.getDnsTitle());
                        ConnectionUtils.applyDns(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this), dnsResult);
                    }
                    XstreamAutoLoginFragment.callLoginWithConnection(XstreamAutoLoginFragment.this, XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                    return;
                }
                else if (!dnsIds.isEmpty()) {
                    if (!StringChecks.isBlank(model.getXstreamDNSID()) && dnsIds.contains(model.getXstreamDNSID())) {
                        DnsModel dnsResult = null;
                        int selectedPosition = 0;
                        for (DnsModel dns : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                            if (dns.getDnsID().equalsIgnoreCase(model.getXstreamDNSID())) {
                                dnsResult = dns;
                                break;
                            }
                            selectedPosition++;
                        }
                        if (dnsResult != null) {
                            XstreamAutoLoginFragment.setSelectedConnection(XstreamAutoLoginFragment.this, model);
                            XstreamAutoLoginFragment.setAttemptCount(XstreamAutoLoginFragment.this, 1);
                            XstreamAutoLoginFragment.setFriendlyName(XstreamAutoLoginFragment.this, model.getFriendly_name());
                            XstreamAutoLoginFragment.setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                            XstreamAutoLoginFragment.setPassword(XstreamAutoLoginFragment.this, model.getPassword());
                            XstreamAutoLoginFragment.accessLoginWithDns(XstreamAutoLoginFragment.this, dnsResult, selectedPosition);
                        }
                        return;
                    }
                    // A saved connection that matches no entry by URL or ID starts no login, and
                    // the form is shown.
                    XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    return;
                }

            }
            UtilMethods.logDebug("XstreamAutoLoginFragreturn","return");

            // Reached with no saved connection or an empty DNS list; the form is shown.
            XstreamAutoLoginFragment.getLoginFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            XstreamAutoLoginFragment.getLoadingProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        public ConnectionLoadTask() {}
    }
}
