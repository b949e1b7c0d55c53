package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AppConstants;
import unnamed.ApiCallback;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DnsSyncUtils;
import unnamed.ProfileStore;
import unnamed.StringChecks;

/**
 * Login fragment that can sign in on its own at startup. It keeps its state in public fields,
 * which the nested and anonymous classes also reach through the static accessors below.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {

    public TextView helpText, titleText;
    public long expireDate;
    public TextView footerText;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText friendlyNameInput;
    public EditText subDomainInput;
    public EditText urlInput;

    public LinearLayoutCompat advancedLayout, serverSelectLayout;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public CustomLoginActivity activity;
    public ProgressBar loginProgress, loadingProgress;
    public LinearLayout loginFormLayout, defaultProfileLayout, buttonLayout;
    public TextView rememberText, dnsTitleView;
    public ImageView appLogo;

    public FrameLayout rootFrame;
    public RelativeLayout serverNameLayout;

    /**
     * isDropDownMode must be set before bindViews runs, because it decides whether the server-name
     * views are bound at all.
     */
    public boolean isDropDownMode = false, dataLoaded = false;
    public String password;
    public boolean authenticated = false;
    public String lastPortal = "";
    public String lastUser = "";
    public ProfileStore loginHelper;
    public String friendlyName;
    public ArrayList<DnsModel> dnsList;
    public ConnectionInfoModel selectedConnection;
    public boolean isResolvingDomain = false;
    public PopupWindow popupWindow;
    public int attemptCount;

    public static XstreamAutoLoginFragment newInstance(String param1, String param2) {
        XstreamAutoLoginFragment fragment = new XstreamAutoLoginFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View basicLayout) {
        // Reads the remote config again at bind time, so the views use the latest value rather
        // than the one taken when the fragment was created.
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

        // Fills the form with the saved credentials so a returning user does not have to type them
        // again.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // The legal text is set only when it is non-empty and the legal message is enabled.
        // Otherwise the layout's own text stays.
        if (!StringChecks.isEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.isLegalMessageEnabled(activity)) {
            TextView txtLegalMsg = basicLayout.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }
        // Outside dropdown mode, dnsTitleView and serverNameLayout stay null. Code that uses them
        // must check isDropDownMode first.
        if (isDropDownMode) {
            dnsTitleView = basicLayout.findViewById(R.id.tv_vpn_server_name);
            serverNameLayout = basicLayout.findViewById(R.id.rl_server_name);
            serverNameLayout.setOnClickListener(this);
        }

        // The remember and dropdown listeners are attached only when profile selection is on. When
        // it is off, the whole section is hidden.
        if (LoginPortalFragment.isProfileSelectionEnabled(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(v -> toggleSelectedState(v));
            buttonLayout.setOnClickListener(v -> toggleDropdownSelection(v));
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }

        helpText.setOnClickListener(this);

        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the user list without a preselected connection.
                invokeShowUserList(XstreamAutoLoginFragment.this, null);
            }
        });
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

    private void bindRefreshDnsButton(View root) {
        // A null root binds nothing. The refresh button and the clicked view are both handed to
        // fetchMainConfig.
        if (root == null) return;
        View refreshBtn = root.findViewById(R.id.btnRefreshDns);
        refreshBtn.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
            fetchMainConfig(refreshBtn, v);
        });
    }


    /**
     * Does nothing until a remote config exists. Each call builds a fresh list from the config's
     * DNS array, so repeated calls never leave duplicate entries.
     */
    private void loadDnsList() {
        if (remoteConfig != null) {
            CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
            dnsList = new ArrayList<>();
            dnsList.addAll(remoteConfig.getDnsArray());
            // Runs only when auto-login is enabled. Without profile selection, the connection task
            // runs with no preset connection. With profile selection, the default-profile path
            // takes over.
            if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled()) {
                boolean isEnabled = LoginPortalFragment.isProfileSelectionEnabled(remoteConfig);
                if (!isEnabled) {
                    new ConnectionLoadTask(null).execute(new Void[0]);
                } else {
                    handleDefaultLogin();
                }
            }

        }
    }

    /**
     * Decides the next screen after auto-login. When auto-login is enabled and the model is
     * non-null, missingData must be non-null, since isEmpty is called on it. The connection is
     * saved first so that every branch below starts from a stored model.
     */
    private void goNext(ConnectionInfoModel connectionInfoModel, Set missingData) {
        if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled() && connectionInfoModel != null) {
            saveConnection(connectionInfoModel);
            // Media types that are still missing are fetched for this connection, and the login
            // screen closes without opening the dashboard.
            if (!missingData.isEmpty()) {
                DnsSyncUtils.launchFetchForMediaTypes(activity, connectionInfoModel, missingData);
                activity.finish();
                return;
            }
            // A connection that is not online has its stored data deleted and is fetched again
            // from scratch.
            if (!connectionInfoModel.isOnline()) {
                openFetchDataScreen(connectionInfoModel);
            } else if (LoginPortalFragment.isProfileSelectionEnabled(remoteConfig)) {
                new StringBuilder()
                        .append("XstreamAutoLoginFragment.goNext() [auto-login, already-online branch] uid=")
                        .append(connectionInfoModel.getUid()).append(" name=").append(connectionInfoModel.getFriendly_name());
                // Stamps the live-update time and saves again, so the dashboard opens with the new
                // timestamp already stored.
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
            // Reached when auto-login is off or there is no connection. The playlist login is told
            // it was opened from auto-login and whether profile selection applies.
            activity.startActivity(new Intent(activity, PlaylistLoginActivity.class).putExtra("isfromautologin", true).putExtra("is_logout_or_switch_p", LoginPortalFragment.isProfileSelectionEnabled(remoteConfig)));
            activity.finish();
        }
    }

    /**
     * Deletes the connection and its related data on a background thread, then opens the fetch
     * screen. The order matters: the fetch must start only after the deletion has finished, or it
     * would run against old rows.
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
                // Finishing the host activity keeps the back button from returning to this login
                // screen.
                getHostActivity(XstreamAutoLoginFragment.this).finish();

            }

            @Override
            public Void doInBackground(Void... params) {
                ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).deleteConnectionAndRelated(connectionInfoModel);
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Returns true and sets selectedConnection to the first profile marked as the default. If no
     * profile is marked, including when the list is empty, it returns false and leaves
     * selectedConnection unchanged.
     */
    private boolean selectDefaultProfile(List<ConnectionInfoModel> connectionInfoModelArrayList) {
        boolean possible = false;
        // Looping over a copy means changes to the caller's list during the loop cannot disturb
        // it.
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

    /**
     * Returns the activity field as it stands, so it is null until that field has been assigned.
     */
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
        fragment.showUserList(model);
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

    public static ProgressBar getLoadingProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loadingProgress;
    }

    public static ConnectionInfoModel getSelectedConnection(XstreamAutoLoginFragment fragment) {
        return fragment.selectedConnection;
    }

    public static void setFriendlyName(XstreamAutoLoginFragment fragment, String value) {
        fragment.friendlyName = value;
    }

    public static ApiCallback invokeCreateAutoLoginCallback(XstreamAutoLoginFragment fragment, String first, String second) {
        return fragment.createAutoLoginCallback(first, second);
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

    /**
     * The raw List is passed straight on to selectDefaultProfile, so every element must be a
     * ConnectionInfoModel.
     */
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
        return fragment.createServerLoginCallback(first, second);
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
}
