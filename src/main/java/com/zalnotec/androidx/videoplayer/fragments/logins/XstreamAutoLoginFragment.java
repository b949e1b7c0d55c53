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

/**
 * Login screen fragment. Its state sits in public fields, and the static accessors below read and
 * write them for code that holds only a fragment reference.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "XstreamAutoLoginFrag";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static Dialog dialog;
    public static String apiUrl = "";
    public ConnectionInfoModel selectedConnection;
    public String lastUser = "";
    public boolean hasPortal = false;
    public long expireDate;
    public String lastPortal = "";
    public FrameLayout rootFrame;
    public ImageView appLogo;
    public LinearLayout buttonLayout;
    public LinearLayout defaultProfileLayout;
    public LinearLayoutCompat serverSelectLayout;
    public LinearLayoutCompat advancedLayout;
    public RelativeLayout serverNameLayout;
    public LinearLayout loginFormLayout;
    public List<ConnectionInfoModel> connectionInfoList;
    public String epgMode = "Normal";
    public String autoLogin = "Yes";
    public ProgressBar loadingProgress;
    public TextView titleText;
    public TextView helpText;
    public ProfileStore loginHelper;
    public CustomLoginActivity activity;
    public EditText friendlyNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public EditText subDomainInput;
    public TextView dnsTitleView;
    public String portalUrl;
    /**
     * The remote config is read once, when the fragment is constructed.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public PopupWindow popupWindow;
    public int attemptCount;

    public TextView footerText;

    public String dnsId;
    public ArrayList<DnsModel> dnsList;
    /**
     * The DNS list is walked from index 0.
     */
    public int currentDnsIndex = 0;
    public boolean loginEnabled = true;
    public boolean isDropDownMode = false;
    public String dnsTitle;
    public String portalKey;
    public String pendingUrl;
    public boolean dataLoaded = false;
    public boolean dnsLoaded = false;
    public String param1Value;
    public boolean authenticated = false;
    public String param2Value;
    public String serverUrl;
    public String errorMessage = "";
    public ProgressBar loginProgress;
    public String friendlyName;
    public boolean isServerSelected = false;
    public String password;
    public boolean isResolvingDomain = false;
    public boolean isSubdomainMode = false;
    public TextView rememberText;

    /**
     * Checks run in a fixed order and the first failure returns false. Server choice comes first,
     * then the sub-domain, the URL, the name fields and finally spaces. So an empty password is
     * reported before a space in the user name.
     */
    private boolean validateInputs() {
        if (isDropDownMode) {
            // In drop-down mode the server title must be filled in before any field is checked.
            if (dnsTitleView.getText().toString().length() <= 0) {
                Toast.makeText(activity, activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }
        if (isServerSelected) {
            // When a server is selected, an empty sub-domain stops validation and focuses the
            // field.
            if (subDomainInput.getText().toString().isEmpty()) {

                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            } else {
                if (subDomainInput.getText().toString().contains("http")) {
                    subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                    subDomainInput.requestFocus();
                }
                if (subDomainInput.getText().toString().contains(".")) {
                    subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                    subDomainInput.requestFocus();
                }
            }
        }
        if (isResolvingDomain) {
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
        // The friendly name, user name and password must each be non-empty. The space checks below
        // assume all three are present.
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

    private void goNext(ConnectionInfoModel connectionInfo) {
        // Debug message is built but never emitted
        new StringBuilder().append("goNext: called----------------1")
                .append(connectionInfo == null ? " model is null " : connectionInfo.toString());
        // The lambda captures the same connectionInfo, which may be null. onDnsSynced therefore
        // gets the model passed in here together with the synced result.
        DnsSyncUtils.updateConnectionDns(activity, connectionInfo, dnsList, null,
                set -> onDnsSynced(connectionInfo, set));
    }

    // Static accessors used by the other parts of this class
    public static boolean getServerSelected(XstreamAutoLoginFragment fragment) {
        return fragment.isServerSelected;
    }

    public static ApiCallback requestLogin(XstreamAutoLoginFragment fragment, String url, String userName) {
        return fragment.createLoginCallback(url, userName);
    }

    public static EditText getSubDomainInput(XstreamAutoLoginFragment fragment) {
        return fragment.subDomainInput;
    }

    public static ProgressBar getLoadingProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loadingProgress;
    }

    public static int getCurrentDnsIndex(XstreamAutoLoginFragment fragment) {
        return fragment.currentDnsIndex;
    }

    public static String getPortalUrl(XstreamAutoLoginFragment fragment) {
        return fragment.portalUrl;
    }

    public static boolean getSubdomainMode(XstreamAutoLoginFragment fragment) {
        return fragment.isSubdomainMode;
    }

    public static void setCurrentDnsIndex(XstreamAutoLoginFragment fragment, int index) {
        fragment.currentDnsIndex = index;
    }

    public static ConnectionInfoModel accessCreateConnectionInfo(XstreamAutoLoginFragment fragment, String portalUrl,
            String orgUrl) {
        return fragment.createConnectionInfo(portalUrl, orgUrl);
    }

    public static void accessLoginWithDns(XstreamAutoLoginFragment fragment, DnsModel dnsModel, int counter) {
        fragment.loginWithDns(dnsModel, counter);
    }

    /**
     * The dialog is kept in the static field so the item listener can dismiss it. Each call
     * replaces the previous reference, shared across all instances.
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

        // Titles are added in dnsList order, so the position given to the callback is also an
        // index into dnsList.
        ArrayList<String> lan = new ArrayList<>();
        for (int i = 0; i < dnsList.size(); i++) {
            lan.add(dnsList.get(i).getDnsTitle());
        }

        ServerListAdapter listAdapter1 = new ServerListAdapter(context, lan, new ServerListAdapter.ServerItemListener() {
            @Override
            public void onItemClick(ServerListAdapter.ServerViewHolder holder, int pos) {
                // The dialog is dismissed before the callback runs, and it still closes when the
                // callback is null.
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

        // With OK and Cancel hidden, the dialog closes only by picking a row or by cancelling it.
        btnCancel.setVisibility(View.GONE);
        btnOK.setVisibility(View.GONE);

        // The window is set to full screen before show() so it first appears at full size.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Writes the last-login playlist off the UI thread. Nothing waits on the result.
     */
    private void saveConnection(final ConnectionInfoModel connectionInfo) {

        // The anonymous task holds a reference to this fragment. The lint warning about that is
        // suppressed here.
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The host activity is looked up when the task runs, not when it is created.
                ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this))
                        .updateLastLoginPlaylist(connectionInfo);
                return null;
            }
        };
        task.execute();
    }

    public static void setPortalUrl(XstreamAutoLoginFragment fragment, String url) {
        fragment.portalUrl = url;
    }
}
