/*
 * Shows the signed-in account's details on a settings screen, with one button that either switches
 * profile or switches playlist, and a toggle for the DNS view setting. onCreate captures the host
 * SettingsFragmentActivity and the request tag. onCreateView then runs bindViews, which caches
 * views and works out the login flags, and after it bindData, which fills in the fields. For
 * code-mode connections those fields come from JSON parsed on the spot; for all others a
 * background task loads stored user info and hands it to populateUserInfo. onClick acts on the
 * flags that bindViews computed.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.ChooseProfileActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import unnamed.AccessChecker2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.ConfigChecker;
import unnamed.DataCallback;
import unnamed.DialogUtils;
import unnamed.LoginNavigator;

/**
 * Must be hosted by a SettingsFragmentActivity, because onCreate casts getActivity() to that type.
 */
public class SettingsAccountInfo extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsAccountInfo";

    public static DataCallback uiHelper;
    public TextView usernameView;
    public TextView accountStatusView;
    public TextView expiryDateView;
    public TextView isTrialView;
    public TextView activeConnectionView;
    public TextView maxConnectionView;
    public TextView createdAtView;
    public TextView logoutButton;
    public TextView backButton;
    public View maxConnectionLayout;
    public View createdAtLayout;
    public View activeConnectionLayout;
    public View viewDnsLayout;
    public SwitchMaterial viewDnsSwitch;
    public View trialLayout;

    public SettingsFragmentActivity settingsActivity;
    /**
     * Taken from the host activity in bindViews; bindData does nothing while it is null.
     */
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * True for code-mode connections and for the three code-style login types checked in
     * bindViews.
     */
    public boolean isCodeLogin;
    public boolean multiProfileEnabled;
    /**
     * Chooses what the logout button does: open ChooseProfileActivity when true, or show the
     * switch-playlist dialog when false.
     */
    public boolean showProfileSwitch;
    public boolean logoutEnabled;
    /**
     * Key used by newInstance; onCreate reads the same key through the literal "req_tag".
     */
    public static final String ARG_REQ_TAG = "req_tag";

    public String reqTag;

    /**
     * Every missing value falls back to "N/A", except expiry, which falls back to the unlimited
     * string; a null userInfo therefore shows that fallback in every row.
     */
    private void populateUserInfo(XstreamUserInfoModel userInfo) {
        String expDate;
        try {
            // Expiry is stored in seconds, so "1700000000" becomes 1700000000000 ms before
            // formatting. A null or empty value gives "unlimited", and non-numeric text is caught
            // just below and gives "unlimited" too.
            expDate = userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") ? UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy") : settingsActivity.getString(R.string.str_unlimited);
        } catch (NumberFormatException exception) {
            expDate = settingsActivity.getString(R.string.str_unlimited);
        }
        String createdAtDate = "N/A";
        // As with expiry, a non-numeric creation time is caught here and falls back to "N/A".
        if (userInfo != null && userInfo.getCreated_at() != null && !userInfo.getCreated_at().equalsIgnoreCase("")) {
            try {
                createdAtDate = UtilMethods.formatDate(Long.parseLong(userInfo.getCreated_at()) * 1000L, "dd MMM yyyy");
            } catch (Exception exception) {
                createdAtDate = "N/A";
            }
        }

        String userName = userInfo != null && userInfo.getUser_name() != null ? userInfo.getUser_name() : "N/A";
        String accountStatus = userInfo != null && userInfo.getAccount_status() != null ? userInfo.getAccount_status() : "N/A";
        String isTrail = userInfo != null && userInfo.getIs_trial() != null ? userInfo.getIs_trial() : "N/A";
        // Unlike the other fields, active connection also treats the literal text "null" and the
        // empty string as missing.
        String activeConn = userInfo != null && userInfo.getActive_connection() != null && !userInfo.getActive_connection().equalsIgnoreCase("null") && !userInfo.getActive_connection().equalsIgnoreCase("") ? userInfo.getActive_connection() : "N/A";
        String maxCchnnection = userInfo != null && userInfo.getMax_connection() != null ? userInfo.getMax_connection() : "N/A";
        this.usernameView.setText(userName);
        this.usernameView.setSelected(true);
        this.accountStatusView.setText(accountStatus);
        this.expiryDateView.setText(expDate);
        this.isTrialView.setText(isTrail);
        this.activeConnectionView.setText(activeConn);
        this.maxConnectionView.setText(maxCchnnection);
        this.createdAtView.setText(createdAtDate);
        // Moves input focus to the back button once the data has been filled in.
        this.backButton.requestFocus();
    }

    private void bindData() {
        if (connectionInfo != null) {
            // Code-mode accounts carry their details as JSON inside the connection, so they are
            // read at once instead of from the repository.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                String expiry = this.settingsActivity.getString(R.string.str_unlimited);
                String status = "N/A";
                String userName = "N/A";
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // Long.parseLong returns a long, so multiplying by the int 1000 is
                            // done in long arithmetic and does not overflow.
                            expiry = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expiryDateView.setText(expiry);
                            // Username and status are read only when an expiry date is present;
                            // otherwise both stay "N/A".
                            userName = modelServerinfo.getUserInfo().getUsername();
                            status = modelServerinfo.getUserInfo().getStatus();
                        } else {
                            expiryDateView.setText(expiry);
                            usernameView.setText("N/A");
                            usernameView.setSelected(true);
                        }
                    } else {
                        expiryDateView.setText(expiry);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    expiryDateView.setText(expiry);
                    status = "N/A";
                }

                // A null or empty username from the JSON is shown as "N/A".
                if (userName != null && !userName.equalsIgnoreCase("")) {
                    usernameView.setText(userName);
                } else {
                    usernameView.setText("N/A");
                }
                if (status != null && !status.equalsIgnoreCase("")) {
                    this.accountStatusView.setText(status);
                } else {
                    this.accountStatusView.setText("N/A");
                }
                this.usernameView.setSelected(true);


                // The code-login data fills none of these rows, so they are set to "N/A" and their
                // layouts are hidden.
                isTrialView.setText("N/A");
                this.activeConnectionView.setText("N/A");
                this.maxConnectionView.setText("N/A");
                this.createdAtView.setText("N/A");
                this.maxConnectionLayout.setVisibility(View.GONE);
                this.createdAtLayout.setVisibility(View.GONE);
                this.activeConnectionLayout.setVisibility(View.GONE);
                trialLayout.setVisibility(View.GONE);
            } else {
                // Other connection types read stored user info asynchronously instead.
                loadUserInfoAsync();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadUserInfoAsync() {
        (new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... params) {
                this.userInfo = ContentRepository.init(getSettingsActivity(SettingsAccountInfo.this)).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                SettingsAccountInfo.updateUserInfo(SettingsAccountInfo.this, this.userInfo);
            }
        }).execute(new Void[0]);
    }


    /**
     * Stores the tag in the argument bundle, which Fragment keeps across recreation, rather than
     * passing it through a constructor.
     */
    public static SettingsAccountInfo newInstance(String reqTag) {
        SettingsAccountInfo fragment = new SettingsAccountInfo();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the toggle state straight to preferences; no other state depends on it here.
     */
    public static void onViewDnsChecked(CompoundButton buttonView, boolean isChecked) {
        MyApplication.getInstance().getPrefManager().setViewDnsEnabled(isChecked);
    }


    /**
     * Must run after onCreate, because it reads connectionInfo from settingsActivity.
     */
    private void bindViews(View view) {
        this.connectionInfo = this.settingsActivity.connectionInfo;
        this.remoteConfig = MyApplication.getRemoteConfig();

        this.usernameView = view.findViewById(R.id.xi_tv_username);
        this.accountStatusView = view.findViewById(R.id.xi_tv_account_status);
        this.expiryDateView = view.findViewById(R.id.xi_tv_expiry_date);
        this.isTrialView = view.findViewById(R.id.xi_tv_is_trial);
        this.createdAtView = view.findViewById(R.id.xi_tv_created_at);
        this.activeConnectionView = view.findViewById(R.id.xi_tv_active_connection);
        this.maxConnectionView = view.findViewById(R.id.xi_tv_max_connection);
        this.logoutButton = view.findViewById(R.id.tv_btn_logout);
        this.backButton = view.findViewById(R.id.tv_btn_back);
        this.maxConnectionLayout = view.findViewById(R.id.ll_maxx_conn);
        this.createdAtLayout = view.findViewById(R.id.ll_created_at);
        this.activeConnectionLayout = view.findViewById(R.id.ll_active_conn);
        this.trialLayout = view.findViewById(R.id.ll_trial);
        this.viewDnsLayout = view.findViewById(R.id.ll_view_dns);
        this.viewDnsSwitch = view.findViewById(R.id.sw_view_dns);

        this.backButton.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);


        String loginType = connectionInfo != null ? connectionInfo.getLoginType() : null;
        this.isCodeLogin = FetchDataActivity.isCodeMode(connectionInfo) || "LOGIN_WITH_CODE".equals(loginType) || "ACTIVATE_DEVICE".equals(loginType) || "MAC_KEY".equals(loginType);
        this.multiProfileEnabled = CustomLoginActivity.isMultiProfileEnabled(this.remoteConfig.getMulti_profile());
        boolean adultAllowed = connectionInfo != null && AccessChecker2.isAllowed(connectionInfo);
        // For a code login where AccessChecker2.isAllowed is false, a profile switch needs
        // ConfigChecker or multi-profile turned on, and sub-user profiles enabled in the remote
        // config; every other case is decided by AccessChecker2.isAllowedFor.
        this.showProfileSwitch = this.isCodeLogin && !adultAllowed ? (ConfigChecker.isEnabled() || this.multiProfileEnabled) && CommonMethods.isSubUserProfileEnabled(this.remoteConfig) : AccessChecker2.isAllowedFor(this.connectionInfo);
        this.logoutEnabled = true;

        boolean isAdminEnabled = ConfigChecker.isEnabled();
        boolean isProfileAvailable = isAdminEnabled && this.showProfileSwitch;

        // Example: a code login that is not allowed, with multi-profile off and ConfigChecker off,
        // gives isProfileAvailable false, so logout is disabled.
        if (this.isCodeLogin && !adultAllowed && !this.multiProfileEnabled && !isProfileAvailable) {
            this.logoutEnabled = false;
        }

        // A second rule: with ConfigChecker on but multi-profile off, no access and no profile
        // switch, logout is also disabled.
        if (isAdminEnabled && !this.multiProfileEnabled && !adultAllowed && !this.showProfileSwitch) {
            this.logoutEnabled = false;
        }


        if (logoutEnabled) {
            // The label matches the action onClick will take for the same showProfileSwitch value.
            logoutButton.setText(showProfileSwitch ? settingsActivity.getResources().getString(R.string.switch_profile) : settingsActivity.getResources().getString(R.string.switch_playlist));
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }


        // The DNS row is hidden for code logins; the null checks allow a layout without these
        // views.
        if (this.isCodeLogin) {
            if (this.viewDnsLayout != null) {
                this.viewDnsLayout.setVisibility(View.GONE);
            }
        } else {
            if (this.viewDnsLayout != null) {
                this.viewDnsLayout.setVisibility(View.VISIBLE);
            }

            if (this.viewDnsSwitch != null) {
                // The saved state is applied before the listener is attached, so setting the
                // initial state does not trigger a write back to preferences.
                this.viewDnsSwitch.setChecked(MyApplication.getInstance().getPrefManager().isViewDnsEnabled());
                this.viewDnsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onViewDnsChecked(buttonView, isChecked);

                });
            }
        }


    }

    /**
     * Static accessor used by the anonymous task and the dialog listener to reach the fragment's
     * host activity.
     */
    public static SettingsFragmentActivity getSettingsActivity(SettingsAccountInfo fragment) {
        return fragment.settingsActivity;
    }

    /**
     * Entry point the background task uses to push its loaded result into the views.
     */
    public static void updateUserInfo(SettingsAccountInfo fragment, XstreamUserInfoModel userInfo) {
        fragment.populateUserInfo(userInfo);
    }

    /**
     * Back closes the host activity; logout either opens profile selection or asks before
     * switching playlist.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.tv_btn_back) {
            if (id == R.id.tv_btn_logout) {
                // This extra check keeps the action blocked even if the button receives a click
                // while disabled.
                if (!this.logoutEnabled) {
                    return;
                }

                if (this.showProfileSwitch) {
                    // Passes the current connection so the profile screen works on the same
                    // account.
                    startActivity(new Intent(getActivity(), ChooseProfileActivity.class).putExtra("extra_connection", connectionInfo));
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), R.drawable.ic_switch_account_svg, getResources().getString(R.string.switch_playlist), getResources().getString(R.string.switch_playlist_message), getResources().getString(R.string.yes), getResources().getString(R.string.no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On confirming, the playlist screen opens and finishAffinity closes
                            // this activity along with the ones below it in the same affinity.
                            LoginNavigator.openUserPlaylist(SettingsAccountInfo.getSettingsActivity(SettingsAccountInfo.this), false);
                            SettingsAccountInfo.getSettingsActivity(SettingsAccountInfo.this).finishAffinity();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        } else {
            // Throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured here, before onCreateView, because bindViews and bindData
        // both depend on it.
        this.settingsActivity = (SettingsFragmentActivity) this.getActivity();
        if (this.getArguments() != null) {
            this.reqTag = this.getArguments().getString("req_tag");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_account_info, container, false);
        // Order matters: bindViews sets connectionInfo and the view fields that bindData writes
        // into.
        this.bindViews(rootView);
        this.bindData();
        return rootView;
    }
}
