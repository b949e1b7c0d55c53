/*
 * Runs the M3U login screen: it reads a username and password, turns the first DNS entry from the
 * remote config into a playlist connection, saves it locally, pushes it to the cloud, and then
 * opens either the data-fetch screen or the dashboard. There are two ways in. A manual tap goes
 * through onClick and M3uAuthTask. Auto-login goes through ConnectionLoadTask, which reloads
 * stored connections and replays the last one through a GET request handled by
 * createLoginCallback. Both paths end in proceedToNext and share the fields selectedConnection,
 * username, password, dnsList and the two DNS counters. Inner and anonymous classes reach those
 * fields through the static accessors near the end. onCreate must run before onCreateView, because
 * the view code reads activity and manager.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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
import androidx.fragment.app.FragmentActivity;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.JsonRequestTask;
import unnamed.MediaInfoLoader;
import androidx.annotation.Nullable;
import unnamed.PlaylistRepository;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;
import unnamed.DeviceInfoKt;

/**
 * Acts as its own click listener, but onClick only reacts to the login button; every other control
 * gets its own listener in bindViews.
 */
public class M3uLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "M3uLoginFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1Value;
    public String param2Value;

    public EditText usernameInput;
    public EditText passwordInput;
    public TextView loginButton;
    public TextView rememberText;
    public ProgressBar loginProgress;
    public ProgressBar mainProgress;
    public LinearLayout mainDataLayout;
    public ImageView appLogo;
    public LinearLayout rememberLayout;
    public AppCompatCheckBox rememberMeCheckBox;

    /**
     * This default is always overwritten in bindViews, depending on whether a username was saved.
     */
    public boolean rememberMe = true;

    public String username;
    public String password;
    /**
     * Stays empty in the code shown; it is copied as-is into every playlist model built by
     * createPlaylistConnection.
     */
    public String vodUrl = "";

    public AsyncTask<Void, Void, Integer> backgroundTask;
    public RemoteConfigModel remoteConfig;
    public ArrayList<DnsModel> dnsList;
    /**
     * Counts failed attempts in createLoginCallback. When it reaches dnsTotalCount, the form is
     * restored and an error toast is shown.
     */
    public int currentDnsNumber = 0; // start from index 0
    /**
     * Set to the DNS list size on a manual login, or to 1 on auto-login, so that a single failure
     * ends the auto-login attempt.
     */
    public int dnsTotalCount;
    public ProfileStore manager;
    public ConnectionInfoModel selectedConnection;
    public OnlineUserModel onlineUser;
    /**
     * Copied into both the playlist and the portal models as the expiry date.
     */
    public long expireDate;

    /**
     * These three defaults fill the EPG and numbering fields of playlist connections only; portal
     * connections write "0" instead.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public String extraText;
    public String extraValue;
    public String placeholderText;
    public FragmentActivity activity;

    public M3uLoginFragment() {
    }

    /**
     * Puts both parameters into the argument bundle so they survive recreation; onCreate reads
     * them back under the same keys.
     */
    public static M3uLoginFragment newInstance(String param1, String param2) {
        M3uLoginFragment fragment = new M3uLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used by every later step, including background tasks that call
        // getHostActivity, so views and tasks never call getActivity themselves.
        activity = getActivity();
        manager = ProfileStore.Companion.getInstance();

        // Arguments are absent when the no-argument constructor is used directly; the two values
        // then stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews has to run before applyRemoteConfig, because applyRemoteConfig writes to
        // appLogo, mainDataLayout and mainProgress, which are only assigned during binding.
        View root = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        bindViews(root);
        applyRemoteConfig();
        setupRefreshDnsButton(root);
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "Login With M3U");
        return root;
    }

    private void bindViews(View root) {
        usernameInput = root.findViewById(R.id.et_user_name);
        passwordInput = root.findViewById(R.id.et_password);
        loginButton = root.findViewById(R.id.btn_login);
        rememberText = root.findViewById(R.id.txt_remember);
        loginProgress = root.findViewById(R.id.progress_login);
        mainProgress = root.findViewById(R.id.progress_main);
        mainDataLayout = root.findViewById(R.id.ll_main_data);
        appLogo = root.findViewById(R.id.app_logo);
        rememberLayout = root.findViewById(R.id.sf_linear);
        rememberMeCheckBox = root.findViewById(R.id.cb_rememberme);

        // Prefills the fields from stored preferences; proceedToNext later writes these same
        // preferences, either with the trimmed input or with empty strings.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();

        // When the host is editing an existing connection (uid above 0), that connection is loaded
        // off the main thread, and its stored credentials replace the prefilled ones.
        if (activity instanceof CustomLoginActivity) {
            long uid = ((CustomLoginActivity) activity).connectionUid;
            if (uid > 0) {
                new BackgroundTask<Void, ConnectionInfoModel>() {
                    @Override
                    public ConnectionInfoModel doInBackground(Void... params) {
                        return ContentRepository.init(getHostActivity(M3uLoginFragment.this))
                                .getConnectionByUid(uid);
                    }

                    @Override
                    public void onPostExecute(ConnectionInfoModel connection) {
                        super.onPostExecute(connection);
                        // Skips the update when no row matches the uid, or when the input fields
                        // are not bound.
                        if (connection != null && getUsernameInput(M3uLoginFragment.this) != null && getPasswordInput(M3uLoginFragment.this) != null) {
                            getUsernameInput(M3uLoginFragment.this).setText(connection.getUsername());
                            getPasswordInput(M3uLoginFragment.this).setText(connection.getPassword());
                        }
                    }
                }.execute();
            }
        }

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The legal text is rendered as HTML, and only when the config has a non-empty message and
        // the utility check allows it; otherwise the view keeps its layout text.
        if (remoteConfig != null && !StringChecks.isEmpty(remoteConfig.getLegal_msg()) && UtilMethods.shouldShowLegalMsg(activity)) {
            TextView txtLegalMsg = root.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }

        // Flips the remember flag and mirrors it into the checkbox. proceedToNext decides whether
        // to keep credentials from rememberLayout's selected state, not from this flag.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRememberMe(M3uLoginFragment.this, !isRememberMe(M3uLoginFragment.this));
                getRememberMeCheckBox(M3uLoginFragment.this).setChecked(isRememberMe(M3uLoginFragment.this));
            }
        });

        loginButton.setOnClickListener(this);

        // Each click flips the layout's selected state, which is the state proceedToNext reads,
        // and also sets the flag to the opposite of the new selection.
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    setRememberMe(M3uLoginFragment.this, true);
                } else {
                    rememberLayout.setSelected(true);
                    setRememberMe(M3uLoginFragment.this, false);
                }
            }
        });

        // Selection starts on only when a username was saved before. For example, a saved value of
        // "" leaves it off, so a successful login then clears the stored credentials. This relies
        // on the saved username never being null.
        if (MyApplication.getInstance().getPrefManager().getSavedUsername().equals("")) {
            rememberLayout.setSelected(false);
            rememberMe = false;
        } else {
            rememberLayout.setSelected(true);
            rememberMe = true;
        }
    }

    private void applyRemoteConfig() {
        // If there is no config, this returns early and dnsList stays null, so a login tap does
        // nothing and no auto-login is attempted.
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig == null) return;
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);

        dnsList = new ArrayList<>();
        // Keeps a separate copy of the config's DNS array; manual login reads only index 0 of it.
        dnsList.addAll(remoteConfig.getDnsArray());
        UtilMethods.log("dnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

        CustomLoginActivity hostActivity = (activity instanceof CustomLoginActivity) ? (CustomLoginActivity) activity : null;
        // Editing or adding a connection shows the form at once. Otherwise, when auto-login is
        // enabled, the stored connection is tried first. When neither applies, the visibility of
        // the form and progress is left as the layout defines it.
        if (hostActivity != null && (hostActivity.connectionUid > 0 || hostActivity.isAddingConnection())) {
            mainDataLayout.setVisibility(View.VISIBLE);
            mainProgress.setVisibility(View.GONE);
        } else if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled()) {
            new ConnectionLoadTask().execute();
        }
    }

    private void setupRefreshDnsButton(View root) {
        if (root != null) {
            // The refresh control forwards both itself and the clicked view to refreshDns, which
            // dims and disables it.
            View button = root.findViewById(R.id.btnRefreshDns);
            button.findViewById(R.id.btnRefreshDns).setOnClickListener(view -> refreshDns(button, view));
        }
    }

    /**
     * Checks run in a fixed order, and the first failure sets an error on its field and returns
     * false. For example, username "ab c" passes the empty check but fails the space check, and
     * the password is not examined until the username passes. Only the plain space character is
     * rejected.
     */
    private boolean validateInput() {
        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        }

        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        }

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

    @SuppressLint("StaticFieldLeak")
    public class M3uAuthTask extends BackgroundTask<Void, Void> {

        public String authUrl;

        public M3uAuthTask(String authUrl) {
            this.authUrl = authUrl;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getLoginButton(M3uLoginFragment.this).setVisibility(View.GONE);
            getLoginProgress(M3uLoginFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Records M3U as the login type before navigating, so it is set no matter which screen
            // proceedToNext opens.
            getManager(M3uLoginFragment.this).setLoginType("M3U");
            proceedWithConnection(M3uLoginFragment.this, getSelectedConnection(M3uLoginFragment.this));
        }

        @Override
        public Void doInBackground(Void... params) {
            // Plugins are deleted before the new connection is written, all on the worker thread
            // because both touch the database.
            ContentRepository.init(getHostActivity(M3uLoginFragment.this)).deleteAllPlugins();
            createPlaylist(M3uLoginFragment.this, authUrl);
            return null;
        }


    }

    @Override
    public void onClick(View v) {
        // Any other view that routes here is ignored; validation errors stop the login before any
        // analytics event or state change.
        if (v.getId() != R.id.btn_login) return;
        if (!validateInput()) return;

        DeviceInfoKt.getAnalytics().logEvent(this, "login");
        DeviceInfoKt.touchAppName("M3U Login", activity);
        // Cleared so that a connection from an earlier attempt is never carried into this one.
        selectedConnection = null;

        username = usernameInput.getText().toString();
        password = passwordInput.getText().toString();

        // Only the first DNS entry is used to build the URL. For example, with three entries
        // dnsTotalCount becomes 3 and the URL comes from index 0. A null or empty list means the
        // tap does nothing visible.
        if (dnsList != null && dnsList.size() > 0) {
            dnsTotalCount = dnsList.size();
            String authUrl = dnsList.get(0).getmUrl();
            UtilMethods.log(TAG + "_auth1234_", authUrl);
            new M3uAuthTask(authUrl).execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels with interruption, and only when the task exists and is still running; finished
        // or pending tasks are left alone.
        if (backgroundTask != null && backgroundTask.getStatus() == AsyncTask.Status.RUNNING) {
            backgroundTask.cancel(true);
        }
    }

    public final ApiCallback createLoginCallback(final String url) {
        return new ApiCallback() {
            // These per-callback fields are not assigned anywhere in this callback, so as shown
            // jsonError stays null and onSuccess takes the proceedWithConnection branch.
            String jsonError = null;
            String result = null;
            boolean isValidCredentials = false;
            @Override
            public void onResponse(String data) {
            }

            @Override
            public void onSuccess() {
                UtilMethods.log(TAG + "onSuccess","onSuccess");
                UtilMethods.log(TAG + "json_error",jsonError +"");
                if (jsonError == null) {
                    UtilMethods.log(TAG + "currentlySelectedConnectionModel",getSelectedConnection(M3uLoginFragment.this)+"");
                    proceedWithConnection(M3uLoginFragment.this,getSelectedConnection(M3uLoginFragment.this));
                } else {
                    // Failover bookkeeping: every failure adds one. For example, during auto-login
                    // dnsTotalCount is 1, so the first failure gives 1 == 1, restores the form and
                    // shows the message.
                    currentDnsNumber = currentDnsNumber + 1;
                    UtilMethods.log(TAG + "current_dns_number", String.valueOf(currentDnsNumber));
                    UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsTotalCount));
                    // The form only comes back when the counter equals the total exactly. With
                    // three entries, the first two failures only advance the counter and leave the
                    // spinner showing.
                    if (currentDnsNumber == dnsTotalCount) {
                        // last item in dns list
                        getMainDataLayout(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                        getMainProgress(M3uLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(M3uLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(M3uLoginFragment.this).requestFocus();
                        Toast.makeText(getHostActivity(M3uLoginFragment.this), jsonError, Toast.LENGTH_LONG).show();
                        // Cleared after the toast so that a later success on this callback is not
                        // treated as a failure.
                        jsonError = null;
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream stream) {
            }

            @Override
            public void onError(String error, int responseCode) {
                UtilMethods.log(TAG + "onSuccess","onError");
                UtilMethods.log(TAG + "error",error +"");
                // Same counting as in onSuccess. Here the toast shows the transport error text
                // passed in by the request task.
                currentDnsNumber = currentDnsNumber + 1;
                UtilMethods.log(TAG + "current_dns_number", String.valueOf(currentDnsNumber));
                UtilMethods.log(TAG + "total_dns_count", String.valueOf(dnsTotalCount));
                if (currentDnsNumber == dnsTotalCount) {
                    // last item in dns list
                    getMainDataLayout(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                    getMainProgress(M3uLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(M3uLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(M3uLoginFragment.this).requestFocus();
                    Toast.makeText(getHostActivity(M3uLoginFragment.this), error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onStart() {
                getLoginButton(M3uLoginFragment.this).setVisibility(View.GONE);
                getLoginProgress(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                getLoginProgress(M3uLoginFragment.this).requestFocus();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // With no headers and no body, the request goes out as a plain GET to the URL
                // given to JsonRequestTask.
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return null;
            }
        };
    }

    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {
        /**
         * After doInBackground this holds the last element of the stored list, or null when the
         * list is empty or null.
         */
        public ConnectionInfoModel connection = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The form stays hidden while the lookup runs; every branch of onPostExecute that does
            // not send a request makes it visible again.
            getMainProgress(M3uLoginFragment.this).setVisibility(View.VISIBLE);
            getMainDataLayout(M3uLoginFragment.this).setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // show playlist or login screen
            UtilMethods.log(TAG + "model", connection + "");
            if (connection != null) {
                UtilMethods.log(TAG + "dnsArray", getDnsList(M3uLoginFragment.this) + "");
                // The stored connection is resumed only if its domain URL contains the first DNS
                // URL. For example, a domain of X/live/maxx-u-p.m3u contains DNS X and is
                // accepted, while any other host falls through to the login form.
                if (getDnsList(M3uLoginFragment.this) != null && !getDnsList(M3uLoginFragment.this).isEmpty() && connection.getDomain_url().contains(((DnsModel) getDnsList(M3uLoginFragment.this).get(0)).getmUrl())) {
                    setSelectedConnection(M3uLoginFragment.this,connection);

                    setUsername(M3uLoginFragment.this,connection.getUsername());
                    setPassword(M3uLoginFragment.this,connection.getPassword());
                    // The stored credentials and a count of 1 are loaded, so the callback treats
                    // the first failure as the last DNS entry.
                    setDnsTotalCount(M3uLoginFragment.this,1);
                    String url = connection.getDomain_url();
                    UtilMethods.log(TAG + "auth1234_", url);
                    // Requests the stored domain URL. Success leads through the callback to
                    // proceedToNext with the connection selected just above.
                    new JsonRequestTask(getHostActivity(M3uLoginFragment.this), JsonRequestTask.GET, url, null, getPortalCallback(M3uLoginFragment.this, connection.getDomain_url())).execute();
                } else {
                    UtilMethods.log(TAG + "return", "return");
                    getMainDataLayout(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                    getMainProgress(M3uLoginFragment.this).setVisibility(View.GONE);
                }
            } else {
                // open login
                UtilMethods.log(TAG + "return", "return");
                getMainDataLayout(M3uLoginFragment.this).setVisibility(View.VISIBLE);
                getMainProgress(M3uLoginFragment.this).setVisibility(View.GONE);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            List<ConnectionInfoModel> mConnectionsList = new ArrayList<>();
            mConnectionsList = ContentRepository.init(getHostActivity(M3uLoginFragment.this)).getAllConnections();
            UtilMethods.log(TAG + "mConnectionsList",mConnectionsList + "");
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                UtilMethods.log(TAG + "size",mConnectionsList.size() + "");

                for (int index = 0; index < mConnectionsList.size(); index++) {

                    connection = mConnectionsList.get(index);
                    // The window is 12 hours, or 43,200,000 ms, and -1 means the connection was
                    // never updated. For example, an update 5 hours ago marks it online, and
                    // proceedToNext then opens the dashboard without refetching.
                    if (connection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - connection.getLast_live_updated_time() < (12 * 60 * 60 * 1000))) {
                        connection.setOnline(true);
                    } else {
                        connection.setOnline(false);
                    }
                }
            }

            return null;
        }

    }

    /**
     * Builds and stores a playlist connection from the DNS base URL and the current credentials.
     * For example, base B with user u and password p gives domain B/live/maxx-u-p.m3u, after URL
     * normalization, and EPG B/live/xml/maxx-u-p.xml, without normalization.
     */
    public final void createPlaylistConnection(String authUrl) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name("M3U");
        model.setDomain_url(UtilMethods.normalizeUrl(buildM3uPlaylistUrl(authUrl)));
        model.setEpg_url(buildEpgUrl(authUrl));
        model.setVod_url(vodUrl);
        model.setType("playlist");
        model.setEpg_mode(epgMode);
        model.setEpg_offset(epgOffset);
        model.setGroup_channel_numbering(groupChannelNumbering);
        model.setOnline(false);
        model.setExpire_date(expireDate);

        // Published before the uid is known. The same object gets its uid further down, so
        // M3uAuthTask's post step sees the final value.
        selectedConnection = model;

        CustomLoginActivity hostActivity = (activity instanceof CustomLoginActivity) ? (CustomLoginActivity) activity : null;
        boolean isExistingConnection = (hostActivity != null && hostActivity.connectionUid > 0);
        long connectionUid;
        
        // An edited connection keeps the host's uid. A new connection is written first and then
        // looked up by the name "M3U" and its normalized URL to learn the uid assigned to it.
        if (isExistingConnection) {
            connectionUid = hostActivity.connectionUid;
            model.setUid(connectionUid);
            ContentRepository.init(activity).updateConnection(model);
        } else {
            ContentRepository.init(activity).updateConnection(model);
            connectionUid = ContentRepository.init(activity).getConnectionIdByUrl("M3U", model.getDomain_url());
        }

        selectedConnection.setUid(connectionUid);

        Map<String, String> requestInfo = new HashMap<>();
        // The cloud payload holds the raw DNS base URL, not the built playlist URL.
        requestInfo.put("type", "2");
        requestInfo.put("m3u_url", authUrl);
        
        // A playlist id is sent only when an existing connection is being edited and the host has
        // one.
        if (isExistingConnection && hostActivity.playlistId != null) {
            requestInfo.put("playlist_id", hostActivity.playlistId);
        }
        
        PlaylistRepository.pushToCloud(activity, connectionUid, model.getFriendly_name(), requestInfo, null);
    }

    public final String buildM3uPlaylistUrl(String baseUrl) {
        return baseUrl + "/live/maxx-" + username + "-" + password + ".m3u";
    }

    public final String buildEpgUrl(String baseUrl) {
        return baseUrl + "/live/xml/maxx-" + username + "-" + password + ".xml";
    }

    /**
     * Stores a portal connection that keeps the credentials and normalized DNS, and pushes a type
     * "5" payload. For a new connection, the looked-up uid is used only for the cloud push and is
     * not set on the returned model.
     */
    public final ConnectionInfoModel createPortalConnection(String authUrl) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(activity.getString(R.string.app_name));
        model.setDomain_url(UtilMethods.normalizeUrl(authUrl));  //Get the Main Url from the Dns
        model.setUsername(username);
        model.setPassword(password);
        model.setType("portal");
        model.setEpg_mode("0");
        model.setEpg_offset("0");
        model.setGroup_channel_numbering("0");
        model.setOnline(false);
        model.setExpire_date(expireDate);

        CustomLoginActivity hostActivity = (activity instanceof CustomLoginActivity) ? (CustomLoginActivity) activity : null;
        boolean isExistingConnection = (hostActivity != null && hostActivity.connectionUid > 0);
        long connectionUid;
        
        if (isExistingConnection) {
            connectionUid = hostActivity.connectionUid;
            model.setUid(connectionUid);
            ContentRepository.init(activity).updateConnection(model);
        } else {
            ContentRepository.init(activity).updateConnection(model);
            connectionUid = ContentRepository.init(activity).getConnectionIdByUrl(model.getFriendly_name(), model.getDomain_url());
        }

        Map<String, String> requestInfo = new HashMap<>();
        requestInfo.put("type", "5");
        requestInfo.put("username", username);
        requestInfo.put("password", password);
        requestInfo.put("dns", UtilMethods.normalizeUrl(authUrl));  //Get the Main Url from the Dns

        if (isExistingConnection && hostActivity.playlistId != null) {
            requestInfo.put("playlist_id", hostActivity.playlistId);
        }
        PlaylistRepository.pushToCloud(activity, connectionUid, model.getFriendly_name(), requestInfo, null);
        return model;
    }

    /**
     * Returns before changing the button when there is no config. Otherwise the button is made
     * unclickable, unfocusable and half transparent while the main config URL is loaded with a
     * callback whose methods are all empty.
     */
    private void refreshDns(View button, View clicked) {
        DeviceInfoKt.getAnalytics().logEvent(this, "refresh dns");
        if (remoteConfig == null) return;
        button.setClickable(false);
        button.setFocusable(false);
        button.setAlpha(0.5f);

        new MediaInfoLoader().loadFromUrl(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onResponse(String result) {

            }

            @Override
            public void onStream(@Nullable InputStream stream) {

            }

            @Override
            public void onError(String error, int responseCode) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return null;
            }
        }, null);
    }

    /**
     * These static accessors give inner and anonymous classes read and write access to the
     * fragment's fields through an explicit fragment argument.
     */
    public static FragmentActivity getHostActivity(M3uLoginFragment fragment) {
        return fragment.activity;
    }

    public static EditText getPasswordInput(M3uLoginFragment fragment) {
        return fragment.passwordInput;
    }

    public static EditText getUsernameInput(M3uLoginFragment fragment) {
        return fragment.usernameInput;
    }

    public static ProgressBar getLoginProgress(M3uLoginFragment fragment) {
        return fragment.loginProgress;
    }

    public static ProfileStore getManager(M3uLoginFragment fragment) {
        return fragment.manager;
    }

    public static ProgressBar getMainProgress(M3uLoginFragment fragment) {
        return fragment.mainProgress;
    }

    public static LinearLayout getMainDataLayout(M3uLoginFragment fragment) {
        return fragment.mainDataLayout;
    }
    
    public static TextView getLoginButton(M3uLoginFragment fragment) {
        return fragment.loginButton;
    }

    public static int getDnsTotalCount(M3uLoginFragment fragment) {
        return fragment.dnsTotalCount;
    }

    public static void setDnsTotalCount(M3uLoginFragment fragment, int dnsTotalCount) {
        fragment.dnsTotalCount = dnsTotalCount;
    }

    public static int getCurrentDnsNumber(M3uLoginFragment fragment) {
        return fragment.currentDnsNumber;
    }

    public static void setCurrentDnsNumber(M3uLoginFragment fragment, int currentDnsNumber) {
        fragment.currentDnsNumber = currentDnsNumber;
    }

    public static AppCompatCheckBox getRememberMeCheckBox(M3uLoginFragment fragment) {
        return fragment.rememberMeCheckBox;
    }

    public static void setUsername(M3uLoginFragment fragment, String username) {
        fragment.username = username;
    }

    public static void setPassword(M3uLoginFragment fragment, String password) {
        fragment.password = password;
    }

    public static ConnectionInfoModel getSelectedConnection(M3uLoginFragment fragment) {
        return fragment.selectedConnection;
    }

    public static void setSelectedConnection(M3uLoginFragment fragment, ConnectionInfoModel selectedConnection) {
        fragment.selectedConnection = selectedConnection;
    }

    /**
     * The static entry point used by the tasks and callbacks to reach the private proceedToNext.
     */
    public static void proceedWithConnection(M3uLoginFragment fragment, ConnectionInfoModel model) {
        fragment.proceedToNext(model);
    }

    public static RemoteConfigModel getRemoteConfig(M3uLoginFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void setRemoteConfig(M3uLoginFragment fragment, RemoteConfigModel remoteConfig) {
        fragment.remoteConfig = remoteConfig;
    }

    public static ArrayList getDnsList(M3uLoginFragment fragment) {
        return fragment.dnsList;
    }

    public static ApiCallback getPortalCallback(M3uLoginFragment fragment, String authUrl) {
        return fragment.createLoginCallback(authUrl);
    }

    public static void createPlaylist(M3uLoginFragment fragment, String authUrl) {
        fragment.createPlaylistConnection(authUrl);
    }

    public static void refreshRemoteConfig(M3uLoginFragment fragment) { fragment.applyRemoteConfig(); }

    public static void setRememberMe(M3uLoginFragment fragment, boolean rememberMe) {
        fragment.rememberMe = rememberMe;
    }

    public static boolean isRememberMe(M3uLoginFragment fragment) {
        return fragment.rememberMe;
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnectionInBackground(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ContentRepository.init(getHostActivity(M3uLoginFragment.this)).updateLastLoginPlaylist(model);
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ContentRepository.init(getHostActivity(M3uLoginFragment.this)).deleteConnectionData(model);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent = new Intent(getHostActivity(M3uLoginFragment.this), FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                startActivity(intent);
                getHostActivity(M3uLoginFragment.this).finish();
            }
        }.execute();
    }

    /**
     * Keeps trimmed credentials when rememberLayout is selected and otherwise stores empty
     * strings. Logged-in is set even when the model is null, in which case no screen opens. An
     * online model goes straight to the dashboard, and an offline one is wiped and refetched.
     */
    private void proceedToNext(ConnectionInfoModel model) {
        if (rememberLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(usernameInput.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordInput.getText().toString().trim());

        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        UtilMethods.log(TAG + "goNext", "goNext");
        UtilMethods.log(TAG + "goNext_model", String.valueOf(model));

        if (model != null) {
            saveConnectionInBackground(model);
            if (!model.isOnline()) {
                openFetchDataActivity(model);
            } else {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", model);
                startActivity(intent);
                activity.finish();
            }
        }
    }
}
