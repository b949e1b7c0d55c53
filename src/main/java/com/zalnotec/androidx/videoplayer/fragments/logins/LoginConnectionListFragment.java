/*
 * Shows the saved playlist connections, checks the chosen account with its server, and then opens
 * the sub-profile, dashboard or data-fetch screen. onCreateView picks a starting route.
 * updateLoginViews ends by running LoadConnectionsTask, which reads every stored connection off
 * the main thread and gives them to setupRecycler, which may also pick one automatically. Logins
 * go through JsonRequestTask with one of several ApiCallback fields; these share
 * selectedConnection, playerApiUrl, fallbackAttempted and loginRetried to drive a resend with the
 * credentials in the URL. Accepted accounts reach goNext, which saves the connection, refreshes
 * its DNS and calls navigateToConnection. Connections bound to a device code first go through a
 * public IP lookup, device verification and a playlist sync.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.PopupMenuAdapter;
import unnamed.ConnectionAdapter;
import unnamed.DnsSyncUtils;
import unnamed.StringChecks;
import unnamed.DialogUtils;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.HttpFetcher;
import unnamed.JsonRequestTask;
import unnamed.BackgroundTask;
import okhttp3.RequestBody;
import unnamed.ApiCallback;
import unnamed.StringUtils2;
import unnamed.DeviceInfoKt;
import unnamed.ApiRequests;
import androidx.annotation.Nullable;
import unnamed.DeviceIdentity;
import androidx.annotation.NonNull;

/**
 * Fragment that must be hosted by PlaylistLoginActivity, and is also the click listener for the
 * add, empty-state, login and logout layouts bound in bindViews. Most of its work runs in
 * BackgroundTask or JsonRequestTask callbacks that write and read the shared fields below. What
 * happens next often depends on which callback last set a field, not on the order of the methods
 * in the class.
 */
public class LoginConnectionListFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginConnectionListFrag";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * 43,200,000 ms is 12 hours. A connection whose last live update falls inside this window
     * counts as fresh. Several methods below repeat the same literal rather than this constant, so
     * a change here must be made there too.
     */
    public static final long REFRESH_INTERVAL_MS = 43200000L;
    /**
     * URL of the latest login request. The resend branches in the login callbacks append username
     * and password to it with UtilMethods.buildUrl. Because the field is static, every instance of
     * this fragment shares it.
     */
    public static String playerApiUrl = "";
    public String param1Value;
    public String param2Value;
    /**
     * Set in onCreate from getActivity(). Its fromAutoLogin, logoutOrSwitch and remoteConfig
     * fields steer most routing decisions, and navigation calls finish() on it.
     */
    public PlaylistLoginActivity activity;
    /**
     * Rebuilt from the remote config's DNS array only in the portal and onestream branches of
     * handleConnectionClick and in setupRecycler's auto-login branch. goNext passes whatever it
     * holds, which is null if none of those branches has run yet.
     */
    public ArrayList<DnsModel> dnsList;
    /**
     * Read once when the fragment is constructed and read again in bindViews, so the value used
     * afterwards is the one current when the view was created.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Replaced on worker threads by handleAutoLogin, logoutAndClearData and LoadConnectionsTask.
     * setupRecycler, the adapter clicks and selectDefaultProfile read it on the main thread after
     * those tasks finish.
     */
    public List<ConnectionInfoModel> connectionsList;
    /**
     * The connection currently being logged in. Login callbacks read its credentials for request
     * bodies and resend URLs, and several paths replace it, including selectDefaultProfile and
     * verifyActiveDeviceCode.
     */
    public ConnectionInfoModel selectedConnection;
    /**
     * Result of getActiveConnections in loadConnectionsAndRoute; only its first entry is used.
     */
    public List<ConnectionInfoModel> savedConnections;
    /**
     * Loaded from preferences in updateLoginViews. Its user id is the form field sent by
     * onlineDataCallback and deleteCallback, so those requests are only started when it is
     * non-null.
     */
    public OnlineUserModel onlineUserModel;
    /**
     * deleteDomainUrl, deleteType and deleteName are filled by the delete popup item before
     * loadOnlineData or the server delete request runs. loadOnlineData deletes by name and URL;
     * the server request sends type and URL.
     */
    public String deleteDomainUrl = "";
    public String deleteType = "";
    public String deleteName = "";
    public ImageView appLogoView;
    public LinearLayout noConnectionLayout;
    public LinearLayout addUserLayout;
    public LinearLayout vpnLayout;
    public TextView loginText;
    public LiveVerticalGridView connectionsRecycler;
    public ProgressBar progressBar;
    public LinearLayout loginLayout;
    public LinearLayout logoutLayout;
    public View onlineView;
    public PopupWindow popupWindow;
    public TextView onlineUsernameText;
    /**
     * Shared by portalLoginCallback and verifyActiveDeviceCode; each onStart replaces it with a
     * new dialog. onDestroy dismisses whichever one it still points to.
     */
    public ProgressDialog progressDialog;
    /**
     * Set when a login fails while auto-login is enabled. setupRecycler checks it so that a failed
     * default profile is not logged into again automatically the next time the list reloads.
     */
    public boolean defaultFailed = false;
    /**
     * Set just before setupRecycler calls loadConnectionsAndRoute for an unverified account. When
     * that call finds no active connection, this flag stops it from calling updateLoginViews,
     * which would start LoadConnectionsTask and setupRecycler again.
     */
    public boolean deviceCheckPending = false;
    /**
     * fallbackAttempted and loginRetried together allow a resend with credentials in the URL: once
     * from onError for certain response codes, or once from onSuccess when the response had no
     * usable user_info. The login starters reset both to false before a new login.
     */
    public boolean fallbackAttempted = false;
    public boolean loginRetried = false;
    /**
     * Written by the onResponse of verifyActiveDeviceCode and verifyDeviceCallback, then read by
     * their onSuccess, so it must be set before onSuccess runs.
     */
    public boolean loginSuccess = false;
    /**
     * Copied from selectedConnection just before device verification. It is then sent in the
     * verify and playlist requests and stamped onto every playlist saved by savePlaylistFromJson.
     */
    public String activeDeviceCode = "";
    public String timezone = "";
    /**
     * Starts as the loopback address and is only replaced when verifyDeviceWithPublicIp gets a
     * non-null result, so a failed lookup sends this default.
     */
    public String publicIp = "127.0.0.1";
    public InterstitialAd interstitialAd;
    /**
     * Set by LoadConnectionsTask when any stored connection has a non-empty device code. Nothing
     * in this class sets it back to false, so once true it stays true for the life of the
     * fragment.
     */
    public boolean hasDeviceActiveCodes = false;
    /**
     * Standard factory that stores the two strings as arguments so they survive the fragment being
     * recreated; onCreate reads them back.
     */
    public static LoginConnectionListFragment newInstance(String param1, String param2) {
        LoginConnectionListFragment fragment = new LoginConnectionListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity. Every later step
        // depends on this field.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login_connection_list_fragment, container, false);
        bindViews(root);
        // Picks the first route. When launched from auto-login, or when logging out or switching,
        // only the list is shown. Otherwise auto-login is tried first, an active session shows the
        // list, and anything else goes to the active-connection route.
        if (!activity.fromAutoLogin) {
            // Auto-login is skipped while logoutOrSwitch is set, so that a user who just logged
            // out or chose to switch is not sent straight back into the default profile.
            if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig) && !activity.logoutOrSwitch) {
                handleAutoLogin();
            } else if (activity.logoutOrSwitch) {
                updateLoginViews();
            } else if (MyApplication.getInstance().getPrefManager().isSessionActive()) {
                updateLoginViews();
            } else {
                loadConnectionsAndRoute();
            }
        } else {
            updateLoginViews();
        }
        // The routes above start background work that fills the views later. The view is returned
        // before any of it finishes.
        return root;
    }
    private void bindViews(View root) {
        // Reads the remote config again, so the checks made while building this view see the
        // current config rather than the one captured when the fragment was constructed.
        remoteConfig = MyApplication.getRemoteConfig();
        noConnectionLayout = root.findViewById(R.id.ll_no_user_found);
        addUserLayout = root.findViewById(R.id.ll_add_new_user_top);
        vpnLayout = root.findViewById(R.id.ll_vpn_top);
        connectionsRecycler = root.findViewById(R.id.recycler_connections);
        progressBar = root.findViewById(R.id.progress_playlist);
        loginLayout = root.findViewById(R.id.ll_login);
        logoutLayout = root.findViewById(R.id.ll_logout);
        onlineView = root.findViewById(R.id.online_view);
        onlineUsernameText = root.findViewById(R.id.tv_online_username);
        loginText = root.findViewById(R.id.txtLoginText);
        // Resets the label to the login text. setupRecycler may change it to the logout text once
        // it knows a device-code user is logged in.
        loginText.setText(activity.getResources().getString(R.string.str_login_login));
        appLogoView = root.findViewById(R.id.app_logo_top);
        noConnectionLayout.setOnClickListener(this);
        addUserLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        setupVpnButton();
    }
    /**
     * The VPN entry is shown only when the config exists, has is_vpn_on set and
     * UtilMethods.isVpnAllowed agrees. Every other case hides it, so it never keeps a visibility
     * left over from the layout.
     */
    private void setupVpnButton() {
        RemoteConfigModel cfg = MyApplication.getRemoteConfig();
        if (cfg != null) {
            if (cfg.isIs_vpn_on()) {
                if (UtilMethods.isVpnAllowed(cfg)) {
                    vpnLayout.setVisibility(View.VISIBLE);
                    vpnLayout.setOnClickListener(v -> openVpnSettings(v));
                } else {
                    vpnLayout.setVisibility(View.GONE);
                }
            } else {
                vpnLayout.setVisibility(View.GONE);
            }
        } else {
            vpnLayout.setVisibility(View.GONE);
        }
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadOnlineData() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(final Void... voids) {
                // Matches by friendly name and domain URL, the two values saved from the popup
                // item, not by uid.
                ContentRepository.init(activity).deleteConnectionByName(deleteName, deleteDomainUrl);
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                // The user id only has to be non-null here; updateLoginViews makes the same
                // non-null check before sending the online request.
                if (onlineUserModel != null && onlineUserModel.getUserId() != null && activity.remoteConfig != null) {
                    UtilMethods.logDebug("online123_getOnlineData", String.valueOf(activity.remoteConfig.getOnlineGetList()));
                    new JsonRequestTask(activity, JsonRequestTask.POST, activity.remoteConfig.getOnlineGetList(), null, onlineDataCallback).execute();
                    return;
                }
                new LoadConnectionsTask().execute();
            }
        }.execute();
    }
    /**
     * Starts a login for selectedConnection with fresh retry flags. A onestream connection sends a
     * GET to its domain plus AppConstants.getUrlSuffix through xstreamLoginCallback. Any other
     * type sends a POST to its domain plus /player_api.php through portalLoginCallback, whose form
     * body carries username and password. The URL is kept in playerApiUrl for a later resend.
     */
    public final void performLogin() {
        fallbackAttempted = false;
        loginRetried = false;
        // selectedConnection must be non-null here. handleConnectionClick checks this before
        // calling.
        if (selectedConnection.isOneStream()) {
            String url = selectedConnection.getDomain_url() + AppConstants.getUrlSuffix(selectedConnection);
            UtilMethods.logDebug("auth1234_", url);
            playerApiUrl = url;
            new JsonRequestTask(activity, JsonRequestTask.GET, url, null, xstreamLoginCallback).execute();
        } else {
            String url = selectedConnection.getDomain_url() + "/player_api.php";
            UtilMethods.logDebug("auth1234_", url);
            playerApiUrl = url;
            new JsonRequestTask(activity, JsonRequestTask.POST, url, null, portalLoginCallback).execute();
        }
    }
    @SuppressLint("StaticFieldLeak")
    public final void handleAutoLogin() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(final Void... voids) {
                // The empty list is replaced at once by the repository result, which may be null;
                // onPostExecute checks for both null and empty.
                connectionsList = new ArrayList<>();
                connectionsList = ContentRepository.init(activity).getAllConnections();
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                if (connectionsList != null && !connectionsList.isEmpty()) {
                    // selectDefaultProfile also sets selectedConnection to the default it finds,
                    // which the null check that follows relies on.
                    if (selectDefaultProfile(connectionsList) && !activity.logoutOrSwitch && selectedConnection != null) {
                        // Online means updated within the 12-hour window. For example, a last
                        // update 5 hours ago is 18,000,000 ms, below 43,200,000, so the connection
                        // is marked online. A value of -1 means never updated and always counts as
                        // offline.
                        if (selectedConnection.getLast_live_updated_time() != -1L && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 43200000L) {
                            selectedConnection.setOnline(true);
                        } else {
                            selectedConnection.setOnline(false);
                        }
                        // Only portal connections get a server check here. Other types, such as
                        // playlists, skip it and continue with goNext.
                        if (selectedConnection.getType().equals("portal")) {
                            String base = selectedConnection.getDomain_url() + "/player_api.php";
                            UtilMethods.logDebug("auth1234_", base);
                            playerApiUrl = base;
                            fallbackAttempted = false;
                            loginRetried = false;
                            new JsonRequestTask(activity, JsonRequestTask.POST, base, null, portalLoginCallback).execute();
                        } else {
                            goNext(selectedConnection);
                        }
                    } else {
                        new StringBuilder().append("onPostExecute: handleautologin.......6 mContext.is_logout_or_switch_p:-->").append(activity.logoutOrSwitch);
                        // No default profile, or a logout/switch is in progress: show the list if
                        // a session is active, otherwise fall back to the active-connection route.
                        if (MyApplication.getInstance().getPrefManager().isSessionActive()) {
                            updateLoginViews();
                        } else {
                            loadConnectionsAndRoute();
                        }
                    }
                } else {
                    // No saved connections at all. updateLoginViews loads the empty list, and
                    // setupRecycler then shows the empty-state layout.
                    updateLoginViews();
                }
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadConnectionsAndRoute() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(final Void... voids) {
                savedConnections = ContentRepository.init(activity).getActiveConnections();
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                if (savedConnections != null && !savedConnections.isEmpty()) {
                    selectedConnection = savedConnections.get(0);
                    // Same 12-hour freshness rule as in handleAutoLogin, applied to the single
                    // picked connection so that navigateToConnection knows whether a fetch is
                    // needed.
                    if (selectedConnection.getLast_live_updated_time() != -1L && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 43200000L) {
                        selectedConnection.setOnline(true);
                    } else {
                        selectedConnection.setOnline(false);
                    }
                    if (CommonMethods.isSubUserProfileEnabled(remoteConfig)) {
                        // Device-code connections must pass the IP-based verification, which ends
                        // in goNext. Other connections only refresh their DNS against the remote
                        // config before the sub-profile screen opens.
                        if (selectedConnection.hasDeviceActiveCode()) {
                            verifyDeviceWithPublicIp();
                        } else {
                            // The DNS callback receives a set that goToSubProfile ignores; it only
                            // opens the sub-profile screen for selectedConnection.
                            DnsSyncUtils.updateConnectionDns(activity, selectedConnection, MyApplication.getRemoteConfig() != null ? MyApplication.getRemoteConfig().getDnsArray() : null, null, set -> goToSubProfile(set));
                        }
                    } else if (selectedConnection.getType().equals("portal")) {
                        String base = selectedConnection.getDomain_url() + "/player_api.php";
                        UtilMethods.logDebug("auth1234_", base);
                        playerApiUrl = base;
                        fallbackAttempted = false;
                        loginRetried = false;
                        new JsonRequestTask(activity, JsonRequestTask.POST, base, null, portalLoginCallback).execute();
                    } else if (selectedConnection.getType().equals("onestream")) {
                        String base = selectedConnection.getDomain_url() + AppConstants.getUrlSuffix(selectedConnection);
                        UtilMethods.logDebug("auth1234_", base);
                        UtilMethods.logDebug("auth1234_", base);
                        playerApiUrl = base;
                        new JsonRequestTask(activity, JsonRequestTask.GET, base, null, portalLoginCallback).execute();
                    } else {
                        goNext(selectedConnection);
                    }
                } else if (!deviceCheckPending && !MyApplication.getInstance().getPrefManager().isXstreamLogin() && !MyApplication.getInstance().getPrefManager().isPortalLogin()) {
                    updateLoginViews();
                }
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadSelectedConnection() {
        new BackgroundTask<Void, Void>() {
            // Lives in the task so that doInBackground can hand the result to onPostExecute
            // without touching the fragment's fields.
            private ConnectionInfoModel connection;
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                noConnectionLayout.setVisibility(View.GONE);
                connectionsRecycler.setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(final Void... voids) {
                connection = ContentRepository.init(activity).getActiveConnection();
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                progressBar.setVisibility(View.GONE);
                noConnectionLayout.setVisibility(View.GONE);
                connectionsRecycler.setVisibility(View.VISIBLE);
                UtilMethods.logDebug("auth1234_", String.valueOf(connection));
                if (connection != null) {
                    selectedConnection = connection;
                    UtilMethods.logDebug("auth1234_", String.valueOf(connection));
                    // Applies the 12-hour freshness rule; a -1 timestamp always counts as offline.
                    if (selectedConnection.getLast_live_updated_time() != -1L && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 43200000L) {
                        selectedConnection.setOnline(true);
                    } else {
                        selectedConnection.setOnline(false);
                    }
                    if (selectedConnection.getType().equals("portal")) {
                        String base = connection.getDomain_url() + "/player_api.php";
                        UtilMethods.logDebug("auth1234_", base);
                        playerApiUrl = base;
                        fallbackAttempted = false;
                        loginRetried = false;
                        new JsonRequestTask(activity, JsonRequestTask.POST, base, null, portalLoginCallback).execute();
                    } else {
                        goNext(selectedConnection);
                    }
                } else {
                    updateLoginViews();
                }
            }
        }.execute();
    }
    /**
     * Binds connectionsList to the grid and may then pick a connection automatically. The choice
     * depends on auto-login, sub-profile mode and the stored login flags. It runs after
     * LoadConnectionsTask, so connectionsList and hasDeviceActiveCodes are already set. The grid
     * stays invisible for one second and is then shown by a delayed post.
     */
    private void setupRecycler() {
        // A null or empty list, or no host, stops here. An empty list while the Xstream login flag
        // is set clears authentication and returns to the custom login screen. Any other case
        // shows the empty-state layout.
        if (activity == null || connectionsList == null || connectionsList.size() <= 0) {
            if (connectionsList != null && connectionsList.isEmpty() && MyApplication.getInstance().getPrefManager().isXstreamLogin()) {
                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                goToCustomLogin();
                return;
            }
            progressBar.setVisibility(View.GONE);
            noConnectionLayout.setVisibility(View.VISIBLE);
            connectionsRecycler.setVisibility(View.GONE);
            return;
        }
        // When any stored connection carries a device code, the login layout stays visible and is
        // relabelled as logout if a login flag is set. Without device codes, a portal login hides
        // it.
        if (hasDeviceActiveCodes) {
            if (isLoggedIn()) {
                loginLayout.setVisibility(View.VISIBLE);
                loginText.setText(activity.getResources().getString(R.string.fragment_live_logout));
            } else {
                loginLayout.setVisibility(View.VISIBLE);
            }
        } else if (MyApplication.getInstance().getPrefManager().isPortalLogin()) {
            loginLayout.setVisibility(View.GONE);
        }
        noConnectionLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the grid laid out while the automatic choice below
        // runs; showConnectionsRecycler makes it visible a second later.
        connectionsRecycler.setVisibility(View.INVISIBLE);
        // A tap makes the tapped row the selected connection and starts the login flow for it. A
        // long press opens the options popup anchored to the row's view.
        ConnectionAdapter adapter = new ConnectionAdapter(activity, connectionsList, new ConnectionAdapter.ConnectionClickListener() {
            @Override
            public void onItemClick(ConnectionAdapter.ConnectionHolder holder, int position) {
                selectedConnection = connectionsList.get(position);
                handleConnectionClick(position);
            }

            @Override
            public void onItemLongClick(ConnectionAdapter.ConnectionHolder holder, int position) {
                ConnectionInfoModel connectionInfoModel = connectionsList.get(position);
                showConnectionPopup(holder.itemView, connectionInfoModel);
            }
        }, activity.fromAutoLogin);

        // On television devices the LiveVerticalGridView uses its own two-column grid with a
        // column width of 0. On other devices a two-span GridLayoutManager is set.
        if (CommonMethods.isTelevision(activity)) {
            connectionsRecycler.setNumColumns(2);
            connectionsRecycler.setColumnWidth(0);
        } else {
            connectionsRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        connectionsRecycler.setAdapter(adapter);
        new StringBuilder().append("setRecycler: is_default_failed :").append(defaultFailed);
        new StringBuilder().append("setRecycler: isenableautologin(remoteConfigModel) :").append(LoginPortalFragment.isAutoLoginEnabled(remoteConfig));
        new StringBuilder().append("setRecycler: checkifdefaultconnection(mConnectionsList) :").append(selectDefaultProfile(connectionsList));
        new StringBuilder().append("setRecycler: mContext.is_logout_or_switch_p:").append(activity.logoutOrSwitch);
        new StringBuilder().append("setRecycler: currentlySelectedConnectionModel:").append(selectedConnection);
        new StringBuilder().append("setRecycler: is_sub_user_profile(remoteConfigModel):").append(CommonMethods.isSubUserProfileEnabled(remoteConfig));
        // Automatic login of the default profile runs only if it has not failed before, auto-login
        // is enabled, a default exists, no logout or switch is in progress and a connection is
        // selected. Calling selectDefaultProfile in this condition also sets selectedConnection to
        // the default.
        if (!defaultFailed && LoginPortalFragment.isAutoLoginEnabled(remoteConfig) && selectDefaultProfile(connectionsList) && !activity.logoutOrSwitch && selectedConnection != null) {
            if (selectedConnection.getType().equals("portal")) {
                dnsList = new ArrayList<>();
                // When the config lists DNS entries, a portal default may only log in if its
                // domain URL is exactly one of their URLs. For example, if the entries are A and B
                // and the stored domain is C, only an error toast appears. When the config lists
                // no DNS, the login goes ahead without the check.
                if (remoteConfig.getDnsArray() != null && !remoteConfig.getDnsArray().isEmpty()) {
                    dnsList.addAll(remoteConfig.getDnsArray());
                    List<String> dnsUrls = new ArrayList<>();
                    for (DnsModel dns : dnsList) {
                        dnsUrls.add(dns.getmUrl());
                    }
                    if (dnsUrls.contains(selectedConnection.getDomain_url())) {
                        String base = selectedConnection.getDomain_url() + "/player_api.php";
                        UtilMethods.logDebug("auth1234_", base);
                        playerApiUrl = base;
                        fallbackAttempted = false;
                        loginRetried = false;
                        new JsonRequestTask(activity, JsonRequestTask.POST, base, null, portalLoginCallback).execute();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String base = selectedConnection.getDomain_url() + "/player_api.php";
                    UtilMethods.logDebug("auth1234_", base);
                    playerApiUrl = base;
                    fallbackAttempted = false;
                    loginRetried = false;
                    new JsonRequestTask(activity, JsonRequestTask.POST, base, null, portalLoginCallback).execute();
                }
            } else {
                goNext(selectedConnection);
            }
        } else if (MyApplication.getInstance().getPrefManager().isSessionActive() && CommonMethods.isSubUserProfileEnabled(remoteConfig)) {
            if (!MyApplication.getInstance().getPrefManager().isAccountVerified()) {
                deviceCheckPending = true;
                loadConnectionsAndRoute();
            } else if (connectionsList.size() == 1 && MyApplication.getInstance().getPrefManager().isAccountVerified()) {
                selectedConnection = connectionsList.get(0);
                if ((selectedConnection.isMacKey() || selectedConnection.hasDeviceActiveCode()) && !activity.logoutOrSwitch) {
                    handleConnectionClick(0);
                }
            }
        } else {
            // In Xstream app mode with sub-profiles and an unverified account, the
            // active-connection route handles verification instead of the list.
            if (remoteConfig != null && remoteConfig.getApp_mode().equals("Xstream") && CommonMethods.isSubUserProfileEnabled(remoteConfig) && !MyApplication.getInstance().getPrefManager().isAccountVerified()) {
                loadConnectionsAndRoute();
            } else {
                // A user already logged in through either flag, and not switching, is sent on
                // automatically. A single MAC-key or device-code connection is opened as if
                // tapped; otherwise the first active connection is used.
                if (remoteConfig != null && (MyApplication.getInstance().getPrefManager().isXstreamLogin() || MyApplication.getInstance().getPrefManager().isPortalLogin()) && !activity.logoutOrSwitch) {
                    if (connectionsList.size() == 1) {
                        selectedConnection = connectionsList.get(0);
                        if (selectedConnection.isMacKey() || selectedConnection.hasDeviceActiveCode()) {
                            handleConnectionClick(0);
                        } else {
                            loadConnectionsAndRoute();
                        }
                    } else {
                        loadConnectionsAndRoute();
                    }
                }
            }
        }
        // The grid is shown 1000 ms later, whatever route was taken above.
        connectionsRecycler.postDelayed(() -> showConnectionsRecycler(), 1000);
    }
    /**
     * True when either stored login flag is set. It controls the login/logout label and the logout
     * confirmation in onClick.
     */
    public boolean isLoggedIn() {
        return MyApplication.getInstance().getPrefManager().isXstreamLogin() || MyApplication.getInstance().getPrefManager().isPortalLogin();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_new_user_top:
            case R.id.ll_no_user_found:
                DeviceInfoKt.getAnalytics().logEvent(this, "Add new user");
                if (!activity.fromAutoLogin) {
                    activity.showFragment(1);
                } else {
                    activity.startActivity(new Intent(activity, CustomLoginActivity.class).putExtra("action", "add"));
                    activity.finish();
                }
                break;
            case R.id.ll_logout:
                DeviceInfoKt.getAnalytics().logEvent(this, "logout");
                // The portal login flag is cleared on its own before clearSession is called.
                if (MyApplication.getInstance().getPrefManager().isPortalLogin()) {
                    MyApplication.getInstance().getPrefManager().setPortalLogin(false);
                }
                MyApplication.getInstance().getPrefManager().clearSession();
                goToCustomLogin();
                break;
            case R.id.ll_login:
                // This confirmation guards logoutAndClearData, which removes every connection and
                // all cached content, not only the session.
                if (isLoggedIn()) {
                    DialogUtils.showConfirmDialog(activity, "Are you sure want to logout? It will clear all playlist and it's data. Be caution!", new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            logoutAndClearData();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    });
                } else {
                    DeviceInfoKt.getAnalytics().logEvent(this, "login");
                    UtilMethods.logDebug("login123_", "linear_login");
                    MyApplication.getInstance().getPrefManager().setFromLoginButton(false);
                    goToCustomLogin();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Finishing the host after starting CustomLoginActivity means Back does not return to this
     * list.
     */
    public final void goToCustomLogin() {
        Intent intent = new Intent(activity, CustomLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    @SuppressLint("StaticFieldLeak")
    public final void logoutAndClearData() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(@NonNull Void... voids) {
                // The empty list is replaced at once by the repository result, which may be null;
                // the check below covers both null and empty.
                connectionsList = new ArrayList<>();
                connectionsList = ContentRepository.init(activity).getAllConnections();
                if (connectionsList != null && !connectionsList.isEmpty()) {
                    ContentRepository.init(activity).deleteAllConnections();
                    ContentRepository.init(activity).deleteAllLiveChannels();
                    ContentRepository.init(activity).clearVod();
                    ContentRepository.init(activity).deleteAllSeries();
                    ContentRepository.init(activity).deleteAllEpg();
                }
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void unused) {
                super.onPostExecute(unused);
                MyApplication.getInstance().getPrefManager().setPortalLogin(false);
                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                MyApplication.getInstance().getPrefManager().setAutoLogin(false);
                goToCustomLogin();
            }
        }.execute();
    }
    /**
     * Opens SettingsFragmentActivity with the VPN request name and a fixed request tag as extras.
     * The fragment starts it itself, and the host is not finished, so Back returns here.
     */
    public final void openVpnSettings(View v) {
        DeviceInfoKt.getAnalytics().logEvent(this, "Vpn");
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.VPN_REQUEST_NAME);
        intent.putExtra("req_tag", 19);
        this.startActivity(intent);
    }
    /**
     * Login callback used for POST logins to player_api.php and for their resends. onStart shows a
     * dialog that cannot be cancelled. onResponse parses user_info and server_info into an
     * XstreamUserInfoModel and sets errorMessage or activeAccount. onSuccess then decides whether
     * to continue, resend or report a failure. The three private fields persist across every
     * request that uses this object.
     */
    public ApiCallback portalLoginCallback = new ApiCallback() {
        private String errorMessage = null;
        private String accountStatus = null;
        private boolean activeAccount = false;
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        public void onSuccess() {
            // Three outcomes. No error and an active account leads to device verification or
            // goNext. An error after a missing user_info triggers a single resend with the
            // credentials in the URL. Everything else dismisses the dialog and shows the message.
            UtilMethods.logDebug("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                // On the continue path the dialog is left showing; onDestroy dismisses it once the
                // host finishes after navigation.
                if (activeAccount) {
                    if (selectedConnection.hasDeviceActiveCode()) {
                        verifyDeviceWithPublicIp();
                    } else {
                        goNext(selectedConnection);
                    }
                } else {
                    if (progressDialog != null) progressDialog.dismiss();
                    // Recording the failure keeps setupRecycler from logging into the same default
                    // profile again automatically.
                    if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                        defaultFailed = true;
                    }
                    updateLoginViews();
                    Toast.makeText(activity, activity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    errorMessage = null;
                }
            } else if (fallbackAttempted && !loginRetried) {
                loginRetried = true;
                fallbackAttempted = false;
                errorMessage = null;
                // A LinkedHashMap keeps username ahead of password in the query string built by
                // UtilMethods.buildUrl.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", selectedConnection.getUsername());
                params.put("password", selectedConnection.getPassword());
                new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrl(playerApiUrl, params), null, portalLoginCallback).execute();
            } else {
                if (progressDialog != null) progressDialog.dismiss();
                if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                    defaultFailed = true;
                }
                updateLoginViews();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }
        }
        @Override
        public void onError(final String error, final int responseCode) {
            if (progressDialog != null) progressDialog.dismiss();
            // Retry once with the credentials sent as URL parameters
            if ((responseCode == 5 || responseCode == 0 || responseCode == 4) && !fallbackAttempted && playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                fallbackAttempted = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", selectedConnection.getUsername());
                params.put("password", selectedConnection.getPassword());
                new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrl(playerApiUrl, params), null, portalLoginCallback).execute();
                return;
            }
            // Any other code, or a second failure, shows the error text and, under auto-login,
            // blocks another automatic attempt before the list is refreshed.
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                defaultFailed = true;
            }
            updateLoginViews();
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }
        @Override
        public void onResponse(final String responseText) {
            if (responseText == null) return;
            try {
                JSONObject json = new JSONObject(responseText);
                if (json.has("user_info")) {
                    JSONObject userInfo = json.getJSONObject("user_info");
                    if (userInfo.has("status")) {
                        XstreamUserInfoModel model = new XstreamUserInfoModel();
                        if (userInfo.has("username")) model.setUser_name(userInfo.getString("username"));
                        if (userInfo.has("status") && userInfo.get("status") instanceof String) {
                            accountStatus = userInfo.getString("status");
                            model.setAccount_status(userInfo.getString("status"));
                        }
                        // For onestream connections the status is derived from expire_at rather
                        // than taken from the server. The date is parsed to milliseconds and both
                        // it and the current time are reduced to whole seconds. For example, an
                        // expiry 5,000 ms after now gives 5 seconds more than now, so the account
                        // counts as Active; an expiry in the past counts as Expired.
                        if (selectedConnection.isOneStream()) {
                            if (userInfo.has("expire_at") && userInfo.get("expire_at") instanceof String) {
                                long expiryMillis = UtilMethods.parseDate(userInfo.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00");
                                model.setExpiry_date(String.valueOf(expiryMillis / 1000));
                                if (expiryMillis / 1000 > System.currentTimeMillis() / 1000) {
                                    accountStatus = "Active";
                                } else {
                                    accountStatus = "Expired";
                                }
                            }
                        } else {
                            if (userInfo.has("exp_date") && userInfo.get("exp_date") instanceof String) {
                                model.setExpiry_date(userInfo.getString("exp_date"));
                            }
                        }
                        // Only the exact text 0, in any case, maps to No; any other value, such as
                        // 1, maps to Yes.
                        if (userInfo.has("is_trial")) {
                            String trial = userInfo.getString("is_trial");
                            model.setIs_trial((trial != null && trial.equalsIgnoreCase("0")) ? "No" : "Yes");
                        }
                        if (userInfo.has("active_cons")) model.setActive_connection(userInfo.getString("active_cons"));
                        if (userInfo.has("created_at")) {
                            // onestream creation times are parsed with the same pattern and stored
                            // as epoch seconds. Other connections keep the server's raw string.
                            if (selectedConnection.isOneStream()) {
                                long timestampMillis = UtilMethods.parseDate(userInfo.getString("created_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00");
                                model.setCreated_at(String.valueOf(timestampMillis / 1000));
                            } else {
                                model.setCreated_at(userInfo.getString("created_at"));
                            }
                        }
                        if (userInfo.has("max_connections")) model.setMax_connection(userInfo.getString("max_connections"));
                        if (userInfo.has("allowed_output_formats") && userInfo.get("allowed_output_formats") instanceof JSONArray) {
                            ArrayList<String> formats = new ArrayList<>();
                            JSONArray array = userInfo.getJSONArray("allowed_output_formats");
                            for (int i = 0; i < array.length(); i++) {
                                String format = String.valueOf(array.get(i));
                                if (!format.equalsIgnoreCase("rtmp")) formats.add(format);
                            }
                        }
                        if (json.has("server_info")) {
                            JSONObject serverInfo = json.getJSONObject("server_info");
                            // The server time zone is written both to selectedConnection and to
                            // the saved model, so later screens that receive the connection see
                            // it.
                            if (serverInfo.has("timezone")) {
                                timezone = serverInfo.getString("timezone");
                                selectedConnection.setXstreamTimeZone(timezone);
                                model.setTimezone(timezone);
                            }
                            if (serverInfo.has("url")) model.setUrl(serverInfo.getString("url"));
                            if (serverInfo.has("port")) model.setPort(serverInfo.getString("port"));
                            if (serverInfo.has("https_port")) model.setHttps_port(serverInfo.getString("https_port"));
                            if (serverInfo.has("server_protocol")) model.setServer_protocol(serverInfo.getString("server_protocol"));
                            if (serverInfo.has("rtmp_port")) model.setRtmp_port(serverInfo.getString("rtmp_port"));
                            if (serverInfo.has("timestamp_now")) model.setTimestamp_now(serverInfo.getString("timestamp_now"));
                            if (serverInfo.has("time_now")) model.setTime_now(serverInfo.getString("time_now"));
                        }
                        // Case-insensitive, so ACTIVE or active also pass. Only an active account
                        // saves the model, keyed by the connection's uid.
                        if ("Active".equalsIgnoreCase(accountStatus)) {
                            activeAccount = true;
                            model.setConnection_id(selectedConnection.getUid());
                            ContentRepository.init(activity).saveXstreamInfo(model);
                        } else {
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        fallbackAttempted = true;
                        errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                    }
                } else {
                    fallbackAttempted = true;
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.str_error_unknown);
            }
        }
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart("username", selectedConnection.getUsername())
                    .addPart("password", selectedConnection.getPassword())
                    .build();
        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Login callback used for GET logins of onestream connections, both from performLogin and from
     * handleConnectionClick. The flow matches portalLoginCallback, including the single resend
     * with credentials in the URL. Differences: the dialog is private and shown only while the
     * host activity is alive, there is no expiry-based status, and there is no request body.
     */
    public ApiCallback xstreamLoginCallback = new ApiCallback() {
        private ProgressDialog checkingDialog;
        private String errorMessage = null;
        private String accountStatus = null;
        private boolean activeAccount = false;
        @Override
        public void onStart() {
            checkingDialog = new ProgressDialog(activity);
            checkingDialog.setMessage(activity.getString(R.string.str_checking));
            checkingDialog.setIndeterminate(true);
            checkingDialog.setCancelable(false);
            // The dialog is shown only while the host activity exists and is not destroyed, so a
            // login finishing after the user has left does not try to show it on a dead window.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                checkingDialog.show();
            }
        }
        @Override
        public void onSuccess() {
            UtilMethods.logDebug("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                if (activeAccount) {
                    if (selectedConnection.hasDeviceActiveCode()) {
                        verifyDeviceWithPublicIp();
                    } else {
                        goNext(selectedConnection);
                    }
                } else {
                    if (checkingDialog != null) checkingDialog.dismiss();
                    if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                        defaultFailed = true;
                    }
                    updateLoginViews();
                    Toast.makeText(activity, activity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    errorMessage = null;
                }
            } else if (fallbackAttempted && !loginRetried) {
                loginRetried = true;
                fallbackAttempted = false;
                errorMessage = null;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", selectedConnection.getUsername());
                params.put("password", selectedConnection.getPassword());
                new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrl(playerApiUrl, params), null, xstreamLoginCallback).execute();
            } else {
                if (checkingDialog != null) checkingDialog.dismiss();
                if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                    defaultFailed = true;
                }
                updateLoginViews();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }
        }
        @Override
        public void onError(final String error, final int responseCode) {
            if (checkingDialog != null) checkingDialog.dismiss();
            // Retry once with the credentials sent as URL parameters
            if ((responseCode == 5 || responseCode == 0 || responseCode == 4) && !fallbackAttempted && playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                fallbackAttempted = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", selectedConnection.getUsername());
                params.put("password", selectedConnection.getPassword());
                new JsonRequestTask(activity, JsonRequestTask.GET, UtilMethods.buildUrl(playerApiUrl, params), null, xstreamLoginCallback).execute();
                return;
            }
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
                defaultFailed = true;
            }
            updateLoginViews();
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }
        @Override
        public void onResponse(final String responseText) {
            if (responseText == null) return;
            try {
                JSONObject json = new JSONObject(responseText);
                if (json.has("user_info")) {
                    JSONObject userInfo = json.getJSONObject("user_info");
                    if (userInfo.has("status")) {
                        XstreamUserInfoModel model = new XstreamUserInfoModel();
                        if (userInfo.has("username")) model.setUser_name(userInfo.getString("username"));
                        if (userInfo.has("status") && userInfo.get("status") instanceof String) {
                            accountStatus = userInfo.getString("status");
                            model.setAccount_status(userInfo.getString("status"));
                        }
                        if (userInfo.has("exp_date") && userInfo.get("exp_date") instanceof String) {
                            model.setExpiry_date(userInfo.getString("exp_date"));
                        }
                        if (userInfo.has("is_trial")) {
                            String trial = userInfo.getString("is_trial");
                            model.setIs_trial((trial != null && trial.equalsIgnoreCase("0")) ? "No" : "Yes");
                        }
                        if (userInfo.has("active_cons")) model.setActive_connection(userInfo.getString("active_cons"));
                        if (userInfo.has("created_at")) model.setCreated_at(userInfo.getString("created_at"));
                        if (userInfo.has("max_connections")) model.setMax_connection(userInfo.getString("max_connections"));
                        if (userInfo.has("allowed_output_formats") && userInfo.get("allowed_output_formats") instanceof JSONArray) {
                            ArrayList<String> formats = new ArrayList<>();
                            JSONArray array = userInfo.getJSONArray("allowed_output_formats");
                            for (int i = 0; i < array.length(); i++) {
                                String format = String.valueOf(array.get(i));
                                if (!format.equalsIgnoreCase("rtmp")) formats.add(format);
                            }
                        }
                        if (json.has("server_info")) {
                            JSONObject serverInfo = json.getJSONObject("server_info");
                            if (serverInfo.has("timezone")) {
                                timezone = serverInfo.getString("timezone");
                                selectedConnection.setXstreamTimeZone(timezone);
                                model.setTimezone(serverInfo.getString("timezone"));
                            }
                            if (serverInfo.has("url")) model.setUrl(serverInfo.getString("url"));
                            if (serverInfo.has("port")) model.setPort(serverInfo.getString("port"));
                            if (serverInfo.has("https_port")) model.setHttps_port(serverInfo.getString("https_port"));
                            if (serverInfo.has("server_protocol")) model.setServer_protocol(serverInfo.getString("server_protocol"));
                            if (serverInfo.has("rtmp_port")) model.setRtmp_port(serverInfo.getString("rtmp_port"));
                            if (serverInfo.has("timestamp_now")) model.setTimestamp_now(serverInfo.getString("timestamp_now"));
                            if (serverInfo.has("time_now")) model.setTime_now(serverInfo.getString("time_now"));
                        }
                        // Only a status equal to Active, ignoring case, saves the model under the
                        // connection's uid and lets onSuccess continue.
                        if ("Active".equalsIgnoreCase(accountStatus)) {
                            activeAccount = true;
                            model.setConnection_id(selectedConnection.getUid());
                            ContentRepository.init(activity).saveXstreamInfo(model);
                        } else {
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        fallbackAttempted = true;
                        errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                    }
                } else {
                    fallbackAttempted = true;
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.str_error_unknown);
            }
        }
        @Override
        public RequestBody getRequestBody() {
            return null;
        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Tap handler. With sub-profiles enabled, DNS is refreshed and the sub-profile screen opens. A
     * portal tapped while neither login flag is set passes a DNS check before performLogin. Other
     * types, or any tap while a login flag is set, may need device verification or go straight on.
     * A onestream connection tapped while not logged in passes the same DNS check before a GET
     * login.
     */
    private void handleConnectionClick(int position) {
        if (selectedConnection != null) {
            if (CommonMethods.isSubUserProfileEnabled(remoteConfig)) {
                UtilMethods.logDebug("LoginConnectionListFrag:handleConnectionClick sub user availbel->", selectedConnection.toString());
                DnsSyncUtils.updateConnectionDns(activity, selectedConnection, MyApplication.getRemoteConfig() != null ? MyApplication.getRemoteConfig().getDnsArray() : null, null, this::goToSubProfile);
            } else if (selectedConnection.getType().equals("portal") && !MyApplication.getInstance().getPrefManager().isXstreamLogin() && !MyApplication.getInstance().getPrefManager().isPortalLogin()) {
                dnsList = new ArrayList<>();
                if (remoteConfig.getDnsArray() != null && !remoteConfig.getDnsArray().isEmpty()) {
                    dnsList.addAll(remoteConfig.getDnsArray());
                    List<String> urls = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (DnsModel dns : dnsList) {
                        ids.add(dns.getDnsID());
                    }
                    for (DnsModel dns : dnsList) {
                        urls.add(dns.getmUrl());
                    }
                    new StringBuilder().append("handleConnectionClick: currentlySelectedConnectionModel CONNECTION_TYPE_PORTAL:").append(selectedConnection);
                    // The check passes when the domain stored before resolving is one of the
                    // configured DNS URLs. Otherwise the connection's DNS id must match one of the
                    // configured ids, ignoring case. For example, with ids 7 and 9, a connection
                    // with id 9 logs in, while one with id 4 or no id shows an error.
                    if (urls.contains(selectedConnection.getResolvebeforedomain())) {
                        performLogin();
                    } else if (!ids.isEmpty()) {
                        if (!StringChecks.isNullOrEmpty(selectedConnection.getXstreamDNSID())) {
                            if (ids.contains(selectedConnection.getXstreamDNSID())) {
                                DnsModel selectedDns = null;
                                for (DnsModel dns : dnsList) {
                                    if (dns.getDnsID().equalsIgnoreCase(selectedConnection.getXstreamDNSID())) {
                                        selectedDns = dns;
                                        break;
                                    }
                                }
                                if (selectedDns != null) {
                                    performLogin();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no DNS list in the config there is nothing to check, so the login goes
                    // ahead.
                    performLogin();
                }
            } else if (!(selectedConnection.getType().equals("onestream")) || MyApplication.getInstance().getPrefManager().isXstreamLogin() || MyApplication.getInstance().getPrefManager().isPortalLogin()) {
                // Read as conditions that must all hold: a portal connection, the Xstream login
                // flag set and active codes enabled lead to verifyActiveDeviceCode. A portal with
                // the Xstream flag and public-IP checks enabled leads to verifyDeviceWithPublicIp.
                // Every other case goes straight to goNext.
                if (!(selectedConnection.getType().equals("portal")) || !MyApplication.getInstance().getPrefManager().isXstreamLogin() || !UtilMethods.isActiveCodeEnabled(remoteConfig)) {
                    if (!(selectedConnection.getType().equals("portal")) || !MyApplication.getInstance().getPrefManager().isXstreamLogin() || !UtilMethods.isPublicIpEnabled(remoteConfig)) {
                        goNext(selectedConnection);
                    } else {
                        verifyDeviceWithPublicIp();
                    }
                } else {
                    verifyActiveDeviceCode();
                }
            } else {
                dnsList = new ArrayList<>();
                if (remoteConfig.getDnsArray() != null && !remoteConfig.getDnsArray().isEmpty()) {
                    dnsList.addAll(remoteConfig.getDnsArray());
                    List<String> urls = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (DnsModel dns : dnsList) {
                        ids.add(dns.getDnsID());
                    }
                    for (DnsModel dns : dnsList) {
                        urls.add(dns.getmUrl());
                    }
                    // Same DNS check as for portals, but a passing onestream connection logs in
                    // with a GET through xstreamLoginCallback, and the retry flags are reset by
                    // hand here.
                    if (urls.contains(selectedConnection.getResolvebeforedomain())) {
                        String base = selectedConnection.getDomain_url() + AppConstants.getUrlSuffix(selectedConnection);
                        UtilMethods.logDebug("auth1234_", base);
                        playerApiUrl = base;
                        fallbackAttempted = false;
                        loginRetried = false;
                        new JsonRequestTask(activity, JsonRequestTask.GET, base, null, xstreamLoginCallback).execute();
                    } else if (ids.isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    } else if (!StringChecks.isNullOrEmpty(selectedConnection.getXstreamDNSID())) {
                        if (ids.contains(selectedConnection.getXstreamDNSID())) {
                            DnsModel selectedDns = null;
                            for (DnsModel dns : dnsList) {
                                if (dns.getDnsID().equalsIgnoreCase(selectedConnection.getXstreamDNSID())) {
                                    selectedDns = dns;
                                    break;
                                }
                            }
                            if (selectedDns != null) {
                                String base = selectedConnection.getDomain_url() + AppConstants.getUrlSuffix(selectedConnection);
                                UtilMethods.logDebug("auth1234_", base);
                                playerApiUrl = base;
                                fallbackAttempted = false;
                                loginRetried = false;
                                new JsonRequestTask(activity, JsonRequestTask.GET, base, null, xstreamLoginCallback).execute();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String base = selectedConnection.getDomain_url() + AppConstants.getUrlSuffix(selectedConnection);
                    UtilMethods.logDebug("auth1234_", base);
                    playerApiUrl = base;
                    fallbackAttempted = false;
                    loginRetried = false;
                    new JsonRequestTask(activity, JsonRequestTask.GET, base, null, xstreamLoginCallback).execute();
                }
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void saveConnection(final ConnectionInfoModel connection) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(final Void... voids) {
                ContentRepository.init(activity).updateLastLoginPlaylist(connection);
                return null;
            }
        }.execute();
    }
    /**
     * Final step before leaving. A null connection is ignored. Under auto-login the auto-login
     * preference is turned on. The connection is saved as last used, its DNS is refreshed against
     * dnsList, and the set of media types that the sync reports is passed on to
     * navigateToConnection.
     */
    private void goNext(ConnectionInfoModel connection) {
        if (connection != null) {
            new StringBuilder().append("goNext: called............1:").append(connection.toString());

            if (activity.fromAutoLogin) {
                MyApplication.getInstance().getPrefManager().setAutoLogin(true);
            }
            saveConnection(connection);
            DnsSyncUtils.updateConnectionDns(activity, connection, dnsList, null, mediaTypes ->
                    navigateToConnection(connection, mediaTypes)
            );
        }
    }
    /**
     * A fetch is considered when the connection is offline or the DNS sync reported media types.
     * Otherwise the sub-profile screen opens when sub-profiles are enabled and a default profile
     * exists or the Xstream flag is set, and the dashboard opens in every other case. Each branch
     * finishes the host.
     */
    public final void navigateToConnection(ConnectionInfoModel connection, Set mediaTypes) {
        // For example, an online connection with an empty set gives false and skips all fetching.
        // An offline one, or any non-empty set, gives true.
        boolean config = !connection.isOnline() || !mediaTypes.isEmpty();
        new StringBuilder().append("goNext: called............4").append(config);
        if (config) {
            // Even when marked offline, a connection that was the last one used, reports nothing
            // to sync and was updated inside the 12-hour window is treated as fresh. For example,
            // an update 3 hours ago (10,800,000 ms) gets a new timestamp and opens without a
            // fetch.
            if (connection.isLast_login() && mediaTypes.isEmpty() && connection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - connection.getLast_live_updated_time() < REFRESH_INTERVAL_MS) {
                new StringBuilder()
                        .append("LoginConnectionListFragment.goNext() [no fetch, already-fresh branch]")
                        .append(" uid=").append(connection.getUid())
                        .append(" name=").append(connection.getFriendly_name());
                connection.setLast_live_updated_time(System.currentTimeMillis());
                saveConnection(connection);
                // selectDefaultProfile may set selectedConnection to the default profile here, and
                // that connection, not the parameter, is what goes into the sub-profile intent.
                if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && selectDefaultProfile(connectionsList)) {
                    activity.startActivity(new Intent(activity, SubProfileActivity.class).putExtra("connectionInfoModel", selectedConnection).putExtra("is_logout_or_switch_p", activity.logoutOrSwitch));
                    activity.finish();
                } else {
                    Intent dashBoard = new Intent(activity, DashBoardActivity.class);
                    dashBoard.putExtra("connectionInfoModel", connection);
                    activity.startActivity(dashBoard);
                    activity.finish();
                }
            } else if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && selectDefaultProfile(connectionsList)) {
                activity.startActivity(new Intent(activity, SubProfileActivity.class).putExtra("connectionInfoModel", selectedConnection).putExtra("is_logout_or_switch_p", activity.logoutOrSwitch));
                activity.finish();
            } else if (!mediaTypes.isEmpty()) {
                DnsSyncUtils.launchFetchForMediaTypes(activity, connection, mediaTypes);
                activity.finish();
            } else {
                // Offline with nothing specific to sync: all stored content for the connection is
                // deleted and a full fetch runs.
                openFetchDataActivity(connection);
            }
        } else if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && selectDefaultProfile(connectionsList)) {
            activity.startActivity(new Intent(activity, SubProfileActivity.class).putExtra("connectionInfoModel", selectedConnection).putExtra("is_logout_or_switch_p", activity.logoutOrSwitch));
            activity.finish();
        } else if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && MyApplication.getInstance().getPrefManager().isXstreamLogin()) {
            activity.startActivity(new Intent(activity, SubProfileActivity.class).putExtra("connectionInfoModel", selectedConnection).putExtra("is_logout_or_switch_p", activity.logoutOrSwitch));
            activity.finish();
        } else {
            Intent dashBoard = new Intent(activity, DashBoardActivity.class);
            dashBoard.putExtra("connectionInfoModel", connection);
            activity.startActivity(dashBoard);
            activity.finish();
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(final ConnectionInfoModel connection) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(final Void... voids) {
                UtilMethods.logDebug("previouslyFavourite123_login123_model", String.valueOf(connection));
                UtilMethods.logDebug("previouslyFavourite123_login123_", String.valueOf(ContentRepository.init(activity).getBaseModels(connection.getUid()).size()));
                ContentRepository.init(activity).deleteConnectionData(connection);
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                activity.startActivity(intent);
                activity.finish();
            }
        }.execute();
    }
    @SuppressLint("StaticFieldLeak")
    private void updateDefaultProfile(final boolean isSelected, final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                List<ConnectionInfoModel> connectionsList = ContentRepository.init(activity).getAllConnections();
                if (connectionsList != null && !connectionsList.isEmpty()) {
                    for (ConnectionInfoModel connection : connectionsList) {
                        ContentRepository.init(activity).updateConnectionAdd(connection, false);
                    }
                }
                if (isSelected) {
                    ContentRepository.init(activity).updateConnectionAdd(connectionInfoModel, true);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (isSelected) {
                    Toast.makeText(activity, "Default profile set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Default profile removed successfully", Toast.LENGTH_SHORT).show();
                }
                activity.logoutOrSwitch = true;
                activity.showFragment(2);
            }
        }.execute();
    }
    /**
     * Returns true when any connection in the list is flagged as the default login profile. It
     * also sets selectedConnection to the first such connection, so calling it in a condition
     * changes the selection. With no default, or a null list, selectedConnection is left as it
     * was.
     */
    public final boolean selectDefaultProfile(List<ConnectionInfoModel> connections) {
        if (connections == null) return false;
        List<ConnectionInfoModel> copy = new ArrayList<>(connections);
        for (ConnectionInfoModel connection : copy) {
            if (connection.isIs_default_login_profile()) {
                selectedConnection = connection;
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a small menu for a long-pressed connection. The default-profile toggle appears only
     * when auto-login is enabled. Delete appears only for connections with neither a MAC key nor a
     * device code. Close is always last. Any popup already open is dismissed first so that only
     * one is shown.
     */
    private void showConnectionPopup(final View anchor, final ConnectionInfoModel connectionInfoModel) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The final true makes the window focusable, so it takes key and D-pad input and closes on
        // an outside touch.
        popupWindow = new PopupWindow(popupView, width, height, true);
        final ArrayList<String> popupList = new ArrayList<>();
        if (LoginPortalFragment.isAutoLoginEnabled(remoteConfig)) {
            if (connectionInfoModel.isIs_default_login_profile()) {
                popupList.add(activity.getString(R.string.remove_as_default_profile));
            } else {
                popupList.add(activity.getString(R.string.set_as_default_profile));
            }
        }
        if (!connectionInfoModel.isMacKey() && !connectionInfoModel.hasDeviceActiveCode()) {
            popupList.add(activity.getString(R.string.str_delete));
        }
        popupList.add(activity.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupMenuAdapter(activity, popupList, (popupMenuHolder, position) -> onPopupItemClick(popupList, connectionInfoModel, popupMenuHolder, position)));
        if (popupWindow != null && anchor != null) {
            // Drops the menu 100 px to the right of the anchor and raises it by half the anchor's
            // height, so it overlaps the row's lower half.
            popupWindow.showAsDropDown(anchor, 100, -(anchor.getHeight() / 2));
        }
    }
    /**
     * Works out the chosen action by comparing the item text with the same string resources used
     * to build the menu. The menu is dismissed afterwards whatever was chosen, so Close needs no
     * branch of its own.
     */
    public final void onPopupItemClick(ArrayList popupList, ConnectionInfoModel connectionInfoModel, PopupMenuAdapter.IssueItemHolder holder, int position) {
        String item = (String) popupList.get(position);
        if (item.equals(activity.getString(R.string.str_delete))) {
            // Connections of type playlist are sent as m3u; every other type is sent as xstream.
            if (connectionInfoModel.getType().equals("playlist")) {
                deleteType = "m3u";
            } else {
                deleteType = "xstream";
            }
            deleteName = connectionInfoModel.getFriendly_name();
            deleteDomainUrl = connectionInfoModel.getDomain_url();
            // Without an online user or config there is no server record to remove, so only the
            // local row is deleted. Otherwise the server delete goes first, and deleteCallback
            // calls loadOnlineData when it succeeds.
            if (onlineUserModel == null || activity.remoteConfig == null) {
                loadOnlineData();
            } else {
                new JsonRequestTask(activity, JsonRequestTask.POST, activity.remoteConfig.getOnlineDeleteListItem(), null, deleteCallback).execute();
            }
        } else if (item.equals(activity.getString(R.string.set_as_default_profile))) {
            updateDefaultProfile(true, connectionInfoModel);
        } else if (item.equals(activity.getString(R.string.remove_as_default_profile))) {
            updateDefaultProfile(false, connectionInfoModel);
        }
        popupWindow.dismiss();
    }
    /**
     * Loads the logo, reads the online user from preferences and sets the online header, then
     * reloads connections. When a user id and a config are available, the server's online list is
     * fetched first and its callback reloads the list on success or error; otherwise the list is
     * reloaded directly.
     */
    private void updateLoginViews() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogoView, R.drawable.logo_wide);
        // The assignment inside the log call is what loads onlineUserModel, so removing this line
        // would stop the online requests that rely on it.
        UtilMethods.logDebug("userMiodel123", String.valueOf(onlineUserModel = MyApplication.getInstance().getPrefManager().getOnlineUser()));
        if (onlineUserModel != null && onlineUserModel.getUserId() != null && !onlineUserModel.getUserId().equalsIgnoreCase("")) {
            onlineUsernameText.setVisibility(View.VISIBLE);
            onlineView.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            onlineUsernameText.setText(onlineUserModel.getUserId());
        } else {
            onlineUsernameText.setVisibility(View.GONE);
            onlineView.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        if (activity.fromAutoLogin) {
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        }
        // Whatever the branches above chose, both layouts are hidden at this point. setupRecycler
        // may show the login layout again later.
        loginLayout.setVisibility(View.GONE);
        logoutLayout.setVisibility(View.GONE);
        if (onlineUserModel != null && onlineUserModel.getUserId() != null) {
            RemoteConfigModel activityConfig = activity.remoteConfig;
            if (activityConfig != null) {
                UtilMethods.logDebug("online123_getOnlineData", String.valueOf(activityConfig.getOnlineGetList()));
                new JsonRequestTask(activity, JsonRequestTask.POST, activity.remoteConfig.getOnlineGetList(), null, onlineDataCallback).execute();
                return;
            }
        }
        new LoadConnectionsTask().execute();
    }
    /**
     * Used as the callback after a DNS refresh. It ignores the set it receives and always opens
     * the sub-profile screen for selectedConnection, then finishes the host.
     */
    public final void goToSubProfile(Set mediaTypes) {
        Intent intent = new Intent(activity, SubProfileActivity.class);
        intent.putExtra("connectionInfoModel", selectedConnection);
        intent.putExtra("is_logout_or_switch_p", activity.logoutOrSwitch);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * Fetches the online user's saved playlists. Every m3u item and xstream item in the reply is
     * stored as a local connection at once. Whether the request succeeds or fails,
     * LoadConnectionsTask then reloads the list, so the screen always refreshes.
     */
    public ApiCallback onlineDataCallback = new ApiCallback() {
        private boolean hasError;
        private String status = "";
        private OnlineUserModel onlineUser;
        @Override
        public void onStart() {
            // The list views are hidden and the spinner focused so that a D-pad has nothing stale
            // to select while the request runs.
            noConnectionLayout.setVisibility(View.GONE);
            connectionsRecycler.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }
        @Override
        public void onSuccess() {
            new LoadConnectionsTask().execute();
        }
        @Override
        public void onError(final String error, final int responseCode) {
            new LoadConnectionsTask().execute();
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }
        @Override
        public void onResponse(final String responseText) {
            try {
                // A null or malformed response throws inside this try and is only logged. Items
                // saved before the failure stay saved.
                JSONObject root = new JSONObject(responseText);
                if (root.has("error")) hasError = root.getBoolean("error");
                if (root.has("status")) status = root.getString("status");
                onlineUser = new OnlineUserModel();
                if (root.has("m3u") && root.get("m3u") instanceof JSONArray) {
                    JSONArray m3uArray = root.getJSONArray("m3u");
                    ArrayList<OnlineUserModel.M3uList> list = new ArrayList<>();
                    for (int i = 0; i < m3uArray.length(); i++) {
                        // Array entries that are not objects are skipped. The xstream loop below
                        // has no such guard, so a non-object entry there throws and ends parsing.
                        if (!(m3uArray.get(i) instanceof JSONObject)) continue;
                        JSONObject item = m3uArray.getJSONObject(i);
                        OnlineUserModel.M3uList model = new OnlineUserModel.M3uList();
                        if (item.has("_id")) model.setId(item.getString("_id"));
                        if (item.has("name")) model.setName(item.getString("name"));
                        if (item.has("userid")) model.setUserid(item.getString("userid"));
                        if (item.has("url")) model.setUrl(item.getString("url"));
                        if (item.has("epg")) model.setEpg_url(item.getString("epg"));
                        if (item.has("useragent")) model.setUserAgent(item.getString("useragent"));
                        list.add(model);
                        // Each item is saved as soon as it is parsed, so the reload in onSuccess
                        // sees it.
                        addM3uPlaylist(model);
                    }
                    onlineUser.setM3uArrayList(list);
                }
                if (root.has("xstream") && root.get("xstream") instanceof JSONArray) {
                    JSONArray xstreamArray = root.getJSONArray("xstream");
                    ArrayList<OnlineUserModel.XstreamList> list = new ArrayList<>();
                    for (int i = 0; i < xstreamArray.length(); i++) {
                        JSONObject item = xstreamArray.getJSONObject(i);
                        OnlineUserModel.XstreamList model = new OnlineUserModel.XstreamList();
                        if (item.has("_id")) model.setId(item.getString("_id"));
                        if (item.has("name")) model.setName(item.getString("name"));
                        if (item.has("userid")) model.setUserid(item.getString("userid"));
                        if (item.has("url")) model.setUrl(item.getString("url"));
                        if (item.has("username")) model.setUsername(item.getString("username"));
                        if (item.has("pwd")) model.setPwd(item.getString("pwd"));
                        if (item.has("useragent")) model.setUserAgent(item.getString("useragent"));
                        list.add(model);
                        addXstreamPlaylist(model);
                    }
                    onlineUser.setXstreamArrayList(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UtilMethods.logDebug("fetch1231_eee", String.valueOf(e));
            }
        }
        @Override
        public RequestBody getRequestBody() {
            // onlineUserModel is not checked here; both callers start this request only after
            // checking that it is non-null.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart("userid", onlineUserModel.getUserId())
                    .build();
        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Run by the delayed post from setupRecycler, one second after binding, to swap the spinner
     * for the grid.
     */
    public final void showConnectionsRecycler() {
        progressBar.setVisibility(View.GONE);
        connectionsRecycler.setVisibility(View.VISIBLE);
    }
    /**
     * Saves an online m3u item as a playlist connection with the URL normalised as its domain. The
     * defaults are Normal EPG mode, EPG offset 0, group numbering on, offline and an expiry of -1.
     */
    public final void addM3uPlaylist(OnlineUserModel.M3uList model) {
        ConnectionInfoModel conn = new ConnectionInfoModel();
        conn.setFriendly_name(model.getName());
        conn.setDomain_url(UtilMethods.normalizeDomain(model.getUrl()));
        conn.setEpg_url(model.getEpg_url());
        conn.setVod_url("");
        conn.setType("playlist");
        conn.setEpg_mode("Normal");
        conn.setEpg_offset("0");
        conn.setGroup_channel_numbering("Yes");
        conn.setOnline(false);
        conn.setExpire_date(-1L);
        ContentRepository.init(activity).saveConnection(conn);
    }
    /**
     * Saves an online xstream item as a portal connection with its username and password. It uses
     * the same defaults as addM3uPlaylist, so the first login to it triggers a full fetch.
     */
    public final void addXstreamPlaylist(OnlineUserModel.XstreamList model) {
        ConnectionInfoModel conn = new ConnectionInfoModel();
        conn.setFriendly_name(model.getName());
        conn.setDomain_url(UtilMethods.normalizeDomain(model.getUrl()));
        conn.setUsername(model.getUsername());
        conn.setPassword(model.getPwd());
        conn.setType("portal");
        conn.setEpg_mode("Normal");
        conn.setEpg_offset("0");
        conn.setGroup_channel_numbering("Yes");
        conn.setOnline(false);
        conn.setExpire_date(-1L);
        ContentRepository.init(activity).saveConnection(conn);
    }
    /**
     * Deletes one connection from the online account. It sends the user id, the type chosen in
     * onPopupItemClick and the domain URL. On success, loadOnlineData removes the local copy and
     * reloads; on error the local row is kept and only the message is shown.
     */
    public ApiCallback deleteCallback = new ApiCallback() {
        private boolean hasError;
        private String statusText = "";
        private OnlineUserModel userModel;
        private ProgressDialog deletingDialog;
        @Override
        public void onStart() {
            deletingDialog = new ProgressDialog(activity);
            deletingDialog.setMessage(activity.getString(R.string.str_deleting));
            deletingDialog.setIndeterminate(true);
            deletingDialog.setCancelable(false);
            deletingDialog.show();
        }
        @Override
        public void onSuccess() {
            if (deletingDialog != null) {
                deletingDialog.dismiss();
            }
            loadOnlineData();
        }
        @Override
        public void onError(final String error, final int responseCode) {
            if (deletingDialog != null) {
                deletingDialog.dismiss();
            }
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }
        @Override
        public void onResponse(final String responseText) {
            try {
                JSONObject root = new JSONObject(responseText);
                if (root.has("error")) hasError = root.getBoolean("error");
                if (root.has("status")) statusText = root.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart("userid", onlineUserModel.getUserId())
                    .addPart("type", deleteType)
                    .addPart("url", deleteDomainUrl)
                    .build();
        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Checks a device code by a GET to the configured online-login URL with the code appended.
     * When accepted, it saves or updates a portal connection built from the returned host and
     * credentials, makes it selectedConnection, and onSuccess continues with goNext. Any rejection
     * or error shows an invalid-code toast instead.
     */
    public final void verifyActiveDeviceCode() {
        if (selectedConnection != null) {
            String url = remoteConfig.getOnlineLogin() + selectedConnection.getDeviceActiveCode();
            new JsonRequestTask(activity, JsonRequestTask.GET, url, null, new ApiCallback() {
                @Override
                public void onStart() {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(activity.getString(R.string.str_checking));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    if (loginSuccess) {
                        goNext(selectedConnection);
                    } else {
                        Toast.makeText(activity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onError(@Nullable final String error, final int responseCode) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onStream(@Nullable InputStream inputStream) {
                }
                @Override
                public void onResponse(@Nullable final String responseText) {
                    try {
                        // Acceptance needs an authentification array whose first entry has a
                        // status equal to 001, ignoring case. Every other shape, including an
                        // empty reply or an exception, clears the authenticated flag and sets
                        // loginSuccess to false.
                        if (!StringUtils2.isEmpty(responseText)) {
                            JSONObject root = new JSONObject(responseText);
                            if (root.has("authentification") && root.get("authentification") instanceof JSONArray) {
                                JSONArray authArray = root.getJSONArray("authentification");
                                if (authArray.length() > 0) {
                                    JSONObject entry = authArray.getJSONObject(0);
                                    if (entry.has("status") && entry.getString("status").equalsIgnoreCase("001")) {
                                        MyApplication.getInstance().getPrefManager().setAuthenticated(true);
                                        loginSuccess = true;
                                        ConnectionInfoModel conn = new ConnectionInfoModel();
                                        conn.setFriendly_name(selectedConnection.getFriendly_name());
                                        conn.setDomain_url(UtilMethods.normalizeDomain(entry.getString("host")));
                                        conn.setUsername(entry.getString("username"));
                                        conn.setPassword(entry.getString("password"));
                                        conn.setType("portal");
                                        conn.setEpg_mode("Normal");
                                        conn.setEpg_offset("0");
                                        conn.setGroup_channel_numbering("Yes");
                                        conn.setOnline(false);
                                        conn.setExpire_date(-1L);
                                        conn.setDeviceActiveCode(selectedConnection.getDeviceActiveCode());
                                        // The existing row is looked up by the current friendly
                                        // name and normalised domain, before the domain is
                                        // replaced with the returned host. A result above 0 means
                                        // a match was found.
                                        long existingUid = ContentRepository.init(activity).getConnectionIdByUrl(selectedConnection.getFriendly_name(), UtilMethods.normalizeDomain(selectedConnection.getDomain_url()));
                                        if (existingUid > 0L) {
                                            ConnectionInfoModel existing = ContentRepository.init(activity).getConnectionByUid(existingUid);
                                            if (existing != null) {
                                                existing.setDomain_url(UtilMethods.normalizeDomain(entry.getString("host")));
                                                existing.setUsername(entry.getString("username"));
                                                existing.setPassword(entry.getString("password"));
                                                existing.setType("portal");
                                                existing.setDeviceActiveCode(selectedConnection.getDeviceActiveCode());
                                                ContentRepository.init(activity).updateConnection(existing);
                                                selectedConnection = existing;
                                            } else {
                                                conn.setUid(selectedConnection.getUid());
                                                ContentRepository.init(activity).updateConnection(conn);
                                                selectedConnection = conn;
                                            }
                                        } else {
                                            ContentRepository.init(activity).saveConnection(conn);
                                            selectedConnection = conn;
                                        }
                                    } else {
                                        MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                                        loginSuccess = false;
                                    }
                                } else {
                                    MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                                    loginSuccess = false;
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                                loginSuccess = false;
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                            loginSuccess = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                        loginSuccess = false;
                    }
                }
                @Override
                @Nullable
                public RequestBody getRequestBody() {
                    return null;
                }
                @Override
                @Nullable
                public HashMap<String, String> getHeaders() {
                    return null;
                }
            }).execute();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles the device-verification POST. onStart clears loginSuccess, and onResponse sets it
     * only when success equals true, ignoring case. A verified device stores its code and goes on
     * to the playlist sync. An unverified one is marked logged in and goes to goNext. onError also
     * goes to goNext, so goNext is reached on every outcome.
     */
    public ApiCallback verifyDeviceCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            if (loginSuccess) {
                MyApplication.getInstance().getPrefManager().setActiveDeviceCode(activeDeviceCode);
            } else {
                MyApplication.getInstance().getPrefManager().setLoggedIn(true, "login conn list dataInterface onSuccess");
            }

            if (loginSuccess) {
                String playlistUrl = remoteConfig.getPlaylist();
                new JsonRequestTask(activity, JsonRequestTask.POST, playlistUrl, null, playlistFetchCallback).execute();
            } else {
                goNext(selectedConnection);
            }
        }
        @Override
        public void onError(@Nullable final String error, final int responseCode) {
            goNext(selectedConnection);
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
            new StringBuilder().append("parseJson: called InputStream:").append(inputStream);
        }
        @Override
        public void onResponse(@Nullable final String responseText) {
            new StringBuilder().append("parseJson: called string:").append(responseText);
            try {
                if (!StringUtils2.isEmpty(responseText)) {
                    JSONObject root = new JSONObject(responseText);
                    if (root.has("success") && root.getString("success").equalsIgnoreCase("true")) {
                        loginSuccess = true;
                    } else {
                        loginSuccess = false;
                        MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                    }
                } else {
                    loginSuccess = false;
                    MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                loginSuccess = false;
            }
        }
        @Override
        @Nullable
        public RequestBody getRequestBody() {
            // The form carries the device id, the public IP from verifyDeviceWithPublicIp, the
            // device description, the network type, the active code, the platform and the app
            // name, under the field names defined by LoginWithActiveDeviceFragment.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart(LoginWithActiveDeviceFragment.macAddressKey, DeviceIdentity.INSTANCE.getDeviceId())
                    .addPart(LoginWithActiveDeviceFragment.ipAddressKey, publicIp)
                    .addPart(LoginWithActiveDeviceFragment.deviceTypeKey, DeviceInfoKt.getDeviceInfo())
                    .addPart(LoginWithActiveDeviceFragment.macTypeKey, DeviceInfoKt.getNetworkType(activity))
                    .addPart(LoginWithActiveDeviceFragment.deviceCodeKey, activeDeviceCode)
                    .addPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                    .addPart(LoginWithActiveDeviceFragment.appNameKey, activity.getResources().getString(R.string.app_name))
                    .build();
        }
        @Override
        public void onStart() {
            loginSuccess = false;
        }
        @Override
        @Nullable
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Finds the public IP on a worker thread and then posts device verification. The first lookup
     * uses the config's check_ip URL when it is a non-empty string other than # that contains
     * http, and a built-in URL otherwise. The ip field of the reply is then passed to a second
     * lookup whose own ip field replaces it.
     */
    private void verifyDeviceWithPublicIp() {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(String... params) {
                String publicIpResult = null;
                try {
                    HttpFetcher fetcher = new HttpFetcher();
                    // Each lookup reads only the ip field. If the second lookup throws,
                    // publicIpResult keeps the value from the first one, because the catch leaves
                    // it unchanged.
                    if (!remoteConfig.getCheck_ip().equals("") && !remoteConfig.getCheck_ip().equals("#") && remoteConfig.getCheck_ip().contains("http")) {
                        String customResponse = fetcher.fetch(remoteConfig.getCheck_ip());
                        JSONObject json = new JSONObject(customResponse);
                        if (json.has("ip")) publicIpResult = json.getString("ip");
                        if (publicIpResult != null && !publicIpResult.equals("")) {
                            String ipStackResponse = fetcher.fetch("http://api.ipstack.com/" + publicIpResult + "?access_key=" + remoteConfig.getIp_stack_key());
                            JSONObject ipStackJson = new JSONObject(ipStackResponse);
                            if (ipStackJson.has("ip")) publicIpResult = ipStackJson.getString("ip");
                        }
                    } else {
                        String checkIpResponse = fetcher.fetch("https://checkip.justwatch.com/");
                        JSONObject json = new JSONObject(checkIpResponse);
                        if (json.has("ip")) publicIpResult = json.getString("ip");
                        if (publicIpResult != null && !publicIpResult.equals("")) {
                            String ipStackResponse = fetcher.fetch("http://api.ipstack.com/" + publicIpResult + "?access_key=YOUR_IPSTACK_ACCESS_KEY");
                            JSONObject ipStackJson = new JSONObject(ipStackResponse);
                            if (ipStackJson.has("ip")) publicIpResult = ipStackJson.getString("ip");
                        }
                    }
                } catch (Exception e) {
                    new StringBuilder().append("doInBackground: catch:").append(e.getMessage());
                }
                return publicIpResult;
            }

            @Override
            public void onPostExecute(@Nullable String ipAddress) {
                super.onPostExecute(ipAddress);
                // A null result keeps the previous publicIp, the loopback default on a first run,
                // so the verification is still sent.
                if (ipAddress != null) {
                    publicIp = ipAddress;
                }
                // The device code is copied here so that the verify and playlist requests both
                // send the same value.
                activeDeviceCode = selectedConnection.getDeviceActiveCode();
                String verifyDeviceUrl = remoteConfig.getVerifyDevice();
                new JsonRequestTask(activity, JsonRequestTask.POST, verifyDeviceUrl, null, verifyDeviceCallback).execute();
            }
        }.execute();
    }
    /**
     * Syncs the playlists assigned to the verified device. Each listed playlist is saved or
     * updated, and this device's stored connections that the server no longer lists are removed.
     * Both success and error then continue with goNext, so a sync failure does not block
     * navigation.
     */
    public ApiCallback playlistFetchCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            goNext(selectedConnection);
        }
        @Override
        public void onError(@Nullable final String error, final int responseCode) {
            goNext(selectedConnection);
        }
        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }
        @Override
        public void onResponse(@Nullable final String responseText) {
            new StringBuilder().append("dataInterfaceForPlayList parseJson: ").append(responseText);
            try {
                // The reply needs success equal to true, ignoring case, and a non-empty data
                // array. Every other shape clears the authenticated flag and saves nothing.
                if (!StringUtils2.isEmpty(responseText)) {
                    JSONObject root = new JSONObject(responseText);
                    if (root.has("success") && root.getString("success").equalsIgnoreCase("true")) {
                        if (root.has("data") && root.get("data") instanceof JSONArray) {
                            MyApplication.getInstance().getPrefManager().setAuthenticated(true);
                            JSONArray dataArray = root.getJSONArray("data");
                            if (dataArray.length() > 0) {
                                MyApplication.getInstance().getPrefManager().setAuthenticated(true);
                                // Read before any playlist is saved, so only rows that existed
                                // before this sync can be pruned below.
                                List<ConnectionInfoModel> storedConnections = ContentRepository.init(activity).getConnectionsByDevice(activeDeviceCode);
                                List<String> dnsIds = new ArrayList<>();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    // Each getString call throws if its key is missing. That ends
                                    // the whole loop through the outer catch, so entries after a
                                    // bad one are not saved and no pruning runs.
                                    JSONObject entry = dataArray.getJSONObject(i);
                                    entry.getString("id");
                                    entry.getString("user_id");
                                    entry.getString("playlist_id");
                                    entry.getString("device_id");
                                    entry.getString("created_at");
                                    entry.getString("updated_at");
                                    entry.getString("deleted_at");
                                    if (entry.has("playlist") && entry.get("playlist") instanceof JSONObject) {
                                        JSONObject playlist = entry.getJSONObject("playlist");
                                        dnsIds.add(playlist.getString("id"));
                                        savePlaylistFromJson(playlist);
                                    }
                                }
                                // Example: stored rows have playlist ids 1 and 2, and the server
                                // lists 1 and 3. Row 1 is kept, row 2 is deleted, and 3 has just
                                // been saved. If none of the stored ids is listed, the keep list
                                // stays empty and nothing is deleted.
                                List<Long> idsToKeep = new ArrayList<>();
                                if (storedConnections != null && !storedConnections.isEmpty()) {
                                    for (ConnectionInfoModel conn : storedConnections) {
                                        if (!dnsIds.isEmpty() && dnsIds.contains(conn.getXstreamDNSID())) {
                                            idsToKeep.add(conn.getUid());
                                        }
                                    }
                                }
                                // Remove stored connections of this device that the server no longer lists
                                if (!idsToKeep.isEmpty() && storedConnections != null && !storedConnections.isEmpty()) {
                                    for (ConnectionInfoModel conn : storedConnections) {
                                        if (!idsToKeep.contains(conn.getUid())) {
                                            ContentRepository.init(activity).deleteConnectionCascade(conn);
                                        }
                                    }
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                    }
                } else {
                    MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        @Nullable
        public RequestBody getRequestBody() {
            // Sends only the device code recorded in verifyDeviceWithPublicIp.
            return new ApiRequests.Builder()
                    .setType(ApiRequests.FORM)
                    .addPart(LoginWithActiveDeviceFragment.deviceCodeKey, activeDeviceCode)
                    .build();
        }
        @Override
        public void onStart() {
        }
        @Override
        @Nullable
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Saves one server playlist. A usable dns value creates a portal connection with credentials;
     * otherwise an m3u playlist is made from m3u_url. Both carry the device code and the playlist
     * id as DNS id. An existing row is updated in place; a new row is inserted. Any missing key
     * makes getString throw, and the catch then saves nothing.
     */
    public final void savePlaylistFromJson(JSONObject playlistJson) {
        try {
            String id = playlistJson.getString("id");
            playlistJson.getString("user_id");
            String playlistName = playlistJson.getString("playlist_name");
            playlistJson.getString("type");
            String dns = playlistJson.getString("dns");
            String username = playlistJson.getString("username");
            String password = playlistJson.getString("password");
            String m3uUrl = playlistJson.getString("m3u_url");
            playlistJson.getString("epg");
            playlistJson.getString("user_agent");
            playlistJson.getString("status");
            playlistJson.getString("created_at");
            playlistJson.getString("updated_at");
            playlistJson.getString("deleted_at");
            // A JSON null is read back by getString as the text null, so that text is also treated
            // as no DNS.
            if (dns != null && !dns.isEmpty() && !dns.equalsIgnoreCase("null")) {
                ConnectionInfoModel portalConn = new ConnectionInfoModel();
                portalConn.setFriendly_name(playlistName);
                portalConn.setDomain_url(UtilMethods.normalizeDomain(dns));
                portalConn.setUsername(username);
                portalConn.setPassword(password);
                portalConn.setType("portal");
                portalConn.setEpg_mode("Normal");
                portalConn.setEpg_offset("0");
                portalConn.setGroup_channel_numbering("Yes");
                portalConn.setOnline(false);
                portalConn.setExpire_date(-1L);
                portalConn.setDeviceActiveCode(activeDeviceCode);
                portalConn.setXstreamDNSID(id);
                portalConn.setXstreamDNSTitle(playlistName);
                // A portal is matched first by name and normalised domain, and then by name and
                // playlist id, so a playlist whose DNS changed still updates its old row instead
                // of creating a duplicate.
                long existingUid = ContentRepository.init(activity).getConnectionIdByUrl(playlistName, UtilMethods.normalizeDomain(dns));
                if (existingUid > 0L) {
                    ConnectionInfoModel existing = ContentRepository.init(activity).getConnectionByUid(existingUid);
                    if (existing != null) {
                        existing.setFriendly_name(playlistName);
                        existing.setDomain_url(UtilMethods.normalizeDomain(dns));
                        existing.setUsername(username);
                        existing.setPassword(password);
                        existing.setType("portal");
                        existing.setEpg_mode("Normal");
                        existing.setEpg_offset("0");
                        existing.setGroup_channel_numbering("Yes");
                        existing.setOnline(false);
                        existing.setExpire_date(-1L);
                        existing.setDeviceActiveCode(activeDeviceCode);
                        existing.setXstreamDNSID(id);
                        existing.setXstreamDNSTitle(playlistName);
                        ContentRepository.init(activity).updateConnection(existing);
                    } else {
                        // The id matched but the row could not be loaded; the new object is
                        // written as an update without a uid taken from the match.
                        ContentRepository.init(activity).updateConnection(portalConn);
                    }
                } else {
                    long dnsIdUid = ContentRepository.init(activity).getConnectionIdByName(playlistName, id);
                    if (dnsIdUid > 0L) {
                        ConnectionInfoModel existing = ContentRepository.init(activity).getConnectionByUid(dnsIdUid);
                        if (existing != null) {
                            existing.setFriendly_name(playlistName);
                            existing.setDomain_url(UtilMethods.normalizeDomain(dns));
                            existing.setUsername(username);
                            existing.setPassword(password);
                            existing.setType("portal");
                            existing.setEpg_mode("Normal");
                            existing.setEpg_offset("0");
                            existing.setGroup_channel_numbering("Yes");
                            existing.setOnline(false);
                            existing.setExpire_date(-1L);
                            existing.setDeviceActiveCode(activeDeviceCode);
                            existing.setXstreamDNSID(id);
                            existing.setXstreamDNSTitle(playlistName);
                            ContentRepository.init(activity).updateConnection(existing);
                        } else {
                            ContentRepository.init(activity).updateConnection(portalConn);
                        }
                    } else {
                        ContentRepository.init(activity).saveConnection(portalConn);
                    }
                }
            } else {
                ConnectionInfoModel m3uConn = new ConnectionInfoModel();
                m3uConn.setFriendly_name(playlistName);
                m3uConn.setDomain_url(UtilMethods.normalizeDomain(m3uUrl));
                m3uConn.setEpg_url(m3uUrl);
                m3uConn.setVod_url("");
                m3uConn.setType("playlist");
                m3uConn.setEpg_mode("Normal");
                m3uConn.setEpg_offset("0");
                m3uConn.setGroup_channel_numbering("Yes");
                m3uConn.setOnline(false);
                m3uConn.setExpire_date(-1L);
                m3uConn.setDeviceActiveCode(activeDeviceCode);
                m3uConn.setXstreamDNSID(id);
                m3uConn.setXstreamDNSTitle(playlistName);
                // m3u playlists are matched only by name and normalised URL; there is no second
                // lookup by playlist id.
                long existingUid = ContentRepository.init(activity).getConnectionIdByUrl(playlistName, UtilMethods.normalizeDomain(m3uUrl));
                if (existingUid > 0L) {
                    ConnectionInfoModel existing = ContentRepository.init(activity).getConnectionByUid(existingUid);
                    if (existing != null) {
                        existing.setFriendly_name(playlistName);
                        existing.setDomain_url(UtilMethods.normalizeDomain(m3uUrl));
                        existing.setEpg_url(m3uUrl);
                        existing.setVod_url("");
                        existing.setType("playlist");
                        existing.setEpg_mode("Normal");
                        existing.setEpg_offset("0");
                        existing.setGroup_channel_numbering("Yes");
                        existing.setOnline(false);
                        existing.setExpire_date(-1L);
                        existing.setDeviceActiveCode(activeDeviceCode);
                        existing.setXstreamDNSID(id);
                        existing.setXstreamDNSTitle(playlistName);
                        ContentRepository.init(activity).updateConnection(existing);
                    } else {
                        ContentRepository.init(activity).updateConnection(m3uConn);
                    }
                } else {
                    ContentRepository.init(activity).saveConnection(m3uConn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) progressDialog.dismiss();
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadConnectionsTask extends BackgroundTask<Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            noConnectionLayout.setVisibility(View.GONE);
            connectionsRecycler.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }
        @Override
        public Void doInBackground(final Void... voids) {
            // The empty list is replaced at once by the repository result. onPostExecute reads its
            // size, so it relies on that result being non-null.
            connectionsList = new ArrayList<>();
            connectionsList = ContentRepository.init(activity).getAllConnections();
            if (null != connectionsList) {
                int index = 0;
                while (true) {
                    if (index >= connectionsList.size()) {
                        break;
                    }
                    ConnectionInfoModel model = connectionsList.get(index);
                    // For example, a connection updated 13 hours ago is 46,800,000 ms old, which
                    // is more than 43,200,000, so it is marked offline and will be fetched on its
                    // next login.
                    if (model.getLast_live_updated_time() != -1L && System.currentTimeMillis() - model.getLast_live_updated_time() < 43200000L) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                    // Once any connection has a non-empty device code the flag stays true, and
                    // later rows are not checked again.
                    if (!hasDeviceActiveCodes) {
                        hasDeviceActiveCodes = model.getDeviceActiveCode() != null && !model.getDeviceActiveCode().isEmpty();
                    }
                    index++;
                }
            }
            return null;
        }
        @Override
        public void onPostExecute(final Void result) {
            super.onPostExecute(result);
            UtilMethods.logDebug("connection123_", String.valueOf(connectionsList));
            UtilMethods.logDebug("connection123_size", String.valueOf(connectionsList.size()));
            // setupRecycler runs before hideAddUserLayout, so the add button is hidden only after
            // the list has been set up.
            setupRecycler();
            hideAddUserLayout();
        }
    }
    /**
     * Hides the add-user layout when active codes, public-IP checks or DNS verification are
     * enabled in the config. Nothing here makes it visible again.
     */
    public final void hideAddUserLayout() {
        if (remoteConfig != null && (UtilMethods.isActiveCodeEnabled(remoteConfig) || UtilMethods.isPublicIpEnabled(remoteConfig) || UtilMethods.isDnsVerifyEnabled(remoteConfig))) {
            addUserLayout.setVisibility(View.GONE);
        }
    }
}
