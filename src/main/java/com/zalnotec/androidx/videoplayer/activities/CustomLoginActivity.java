/*
 * Hosts the login screens in one container and decides which one to show first. onCreate reads the
 * intent extras, inflates the layout and then picks an initial screen: an explicit login type from
 * the intent is translated by resolveFragmentType; otherwise the inherited remoteConfig's app mode
 * and its auto-login, multi-profile and server-selection flags choose one. Several paths first
 * load saved connections on a background task and, if any exist, open the playlist screen and
 * finish the task instead. switchFragment is the single place that builds a fragment, swaps it
 * into the container and shows the interstitial, and back presses move between screens through it.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.ActivationLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CodeLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomLoginSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomRegisterFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.DnsCodeLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithMacKeyFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithQrFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithUniversalCodeFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithWinLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.M3uLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.M3uPlaylistLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginSingleProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamPlaylistLoginFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigChecker;
import unnamed.DialogUtils;
import unnamed.BackgroundTask;
import unnamed.LoginModeMapper;
import unnamed.LoginNavigator;

public class CustomLoginActivity extends BaseActivity {
    public static final String TAG = "CustomLoginActivity";

    public static final String EXTRA_EDIT_CONNECTION = "edit_connection";
    public static final String EXTRA_EDIT_CONNECTION_UID = "edit_connection_uid";
    public static final String EXTRA_EDIT_PLAYLIST_ID = "edit_playlist_id";

    /**
     * Screen identifiers used by switchFragment and read from the tag_login_type extra; 9 and 12
     * both build the same selection fragment.
     */
    public static final int LOGIN_CUSTOM = 1;
    public static final int LOGIN_REGISTER = 2;
    public static final int LOGIN_XSTREAM = 3;
    public static final int LOGIN_M3U = 4;
    public static final int LOGIN_CODE = 5;
    public static final int LOGIN_XSTREAM_AUTO = 6;
    public static final int LOGIN_XSTREAM_AUTO_MULTI = 7;
    public static final int LOGIN_XSTREAM_SERVER = 8;
    public static final int LOGIN_SELECTION = 9;
    public static final int LOGIN_QR = 10;
    public static final int LOGIN_ACTIVE_DEVICE = 11;
    public static final int LOGIN_SELECTION_SECONDARY = 12;
    public static final int LOGIN_MAC_KEY = 13;
    public static final int LOGIN_CODE_LOGIN = 14;
    public static final int LOGIN_XSTREAM_SINGLE_PROFILE = 15;
    public static final int LOGIN_WIN_PLUS = 16;
    public static final int LOGIN_XSTREAM_PLAYLIST = 17;
    public static final int LOGIN_M3U_PLAYLIST = 18;
    public static final int LOGIN_UNIVERSAL_CODE = 19;
    public static final int LOGIN_DNS_CODE = 20;

    /**
     * Assigned at the start of chooseInitialFragment, before any switchFragment call, because
     * switchFragment begins its transaction from it.
     */
    public FragmentManager fragmentManager;
    /**
     * The fragment most recently built by switchFragment; onBackPressedCompat checks its class to
     * decide where back leads.
     */
    public Fragment currentFragment;

    /**
     * Written on the background thread in runAfterConnectionCheck and read in onPostExecute on the
     * main thread.
     */
    public List<ConnectionInfoModel> connections;
    public FrameLayout adContainer;
    public Context context;

    /**
     * The value "add", in any case and with a valid config, marks adding a connection, which skips
     * the saved-connection redirect.
     */
    public String action = "";
    public boolean logoutOrSwitch = false;

    /**
     * -1 means the intent named no type, so resolveFragmentType returns -1 and the config-driven
     * choice runs; it also sets the code flag for the Xstream playlist fragment.
     */
    public int loginType = -1;
    public long connectionUid = -1;
    public String playlistId = null;
    public ConnectionInfoModel connection = null;

    /**
     * Gives the anonymous background task the activity context; the field is set in onCreate, so
     * it is null before then.
     */
    public static Context contextOf(CustomLoginActivity activity) {
        return activity.context;
    }

    public static void selectLoginFragmentFor(CustomLoginActivity activity) {
        activity.selectLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before chooseInitialFragment, which depends on loginType and action;
        // the ad view is looked up only after setContentView, because findViewById needs the
        // inflated layout.
        readIntentExtras();
        setContentView(R.layout.activity_custom_login);
        UtilMethods.initUi(this);
        context = this;
        bindAdView();
        chooseInitialFragment();
    }

    @Override
    public void onBackPressedCompat() {
        // Register goes back to custom login, and custom login and code login go back to
        // selection. In Activate or WinPlusActivate mode the device or WinPlus screen is the entry
        // point, so back offers the exit dialog there. Any other screen falls through to the base
        // behaviour.
        if (currentFragment != null) {
            if (currentFragment instanceof CustomRegisterFragment) {
                switchFragment(LOGIN_CUSTOM);
                return;
            }
            if (currentFragment instanceof CustomLoginFragment) {
                switchFragment(LOGIN_SELECTION);
                return;
            }
            if (currentFragment instanceof CodeLoginFragment) {
                switchFragment(LOGIN_SELECTION);
                return;
            }
            if (currentFragment instanceof LoginWithActiveDeviceFragment) {
                if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("Activate")) {
                    DialogUtils.showExitDialog(this, null);
                } else {
                    switchFragment(LOGIN_SELECTION);
                }
                return;
            }
            if (currentFragment instanceof LoginWithWinLoginFragment) {
                if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("WinPlusActivate")) {
                    DialogUtils.showExitDialog(this, null);
                } else {
                    switchFragment(LOGIN_SELECTION);
                }
                return;
            }
        }
        super.onBackPressedCompat();
    }

    /**
     * With a null intent every field keeps its default, and each missing extra does the same;
     * action is overwritten only when present, though getStringExtra may still give null, which
     * the later action checks accept.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        logoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
        if (getIntent().hasExtra("action")) {
            action = getIntent().getStringExtra("action");
        }

        loginType = getIntent().getIntExtra("tag_login_type", -1);
        connectionUid = getIntent().getLongExtra(EXTRA_EDIT_CONNECTION_UID, -1);
        playlistId = getIntent().getStringExtra(EXTRA_EDIT_PLAYLIST_ID);
        // The connection being edited, handed on to the playlist login fragments in
        // switchFragment.
        connection = getIntent().getParcelableExtra(EXTRA_EDIT_CONNECTION);
    }

    private void bindAdView() {
        adContainer = findViewById(R.id.ad_view);
    }

    private void chooseInitialFragment() {
        fragmentManager = getSupportFragmentManager();

        // An explicit intent type wins. For example, loginType 4 (M3U) resolves to 17 and opens
        // the Xstream playlist screen with the code flag false, since 4 is not LOGIN_CODE.
        int requestedType = resolveFragmentType(loginType);
        if (requestedType != -1) {
            showFragmentOf(requestedType);
            return;
        }

        // Xstream mode means app mode exactly "Xstream" (case-sensitive here, unlike the other
        // mode checks) or whatever UtilMethods.isXstreamApp reports.
        boolean isXstreamMode = remoteConfig != null
                && (remoteConfig.getApp_mode().equals("Xstream") || UtilMethods.isXstreamApp(remoteConfig));

        if (ConfigChecker.isConfigValid() && isXstreamMode) {
            switchFragment(LOGIN_DNS_CODE);
            return;
        }else if (ConfigChecker.isConfigValid() && remoteConfig != null && "CodeLogin".equalsIgnoreCase(remoteConfig.getApp_mode())) {
            switchFragment(LOGIN_UNIVERSAL_CODE);
            return;
        } else {
            // Flag combinations are tested in order: auto login alone gives the plain Xstream
            // screen; multi-profile with auto login the auto screen; multi-profile with server
            // selection the multi auto screen; server selection without multi-profile the
            // single-profile screen; anything else the plain Xstream screen. For example, auto
            // "true", multi "true" and server "false" pick LOGIN_XSTREAM_AUTO.
            if (isXstreamMode) {
                String autoLoginValue = remoteConfig.getAuto_login();
                String multiProfileValue = remoteConfig.getMulti_profile();
                String serverSelectionValue = remoteConfig.getServer_selection();
                if (isAutoLoginEnabled(autoLoginValue) && !isMultiProfileEnabled(multiProfileValue) && !isServerSelectionEnabled(serverSelectionValue)) {
                    switchFragment(LOGIN_XSTREAM);
                } else if (isMultiProfileEnabled(multiProfileValue) && isAutoLoginEnabled(autoLoginValue)) {
                    // While adding a connection or with a pending login the screen opens at once;
                    // otherwise saved connections are checked first and may redirect to the
                    // playlist.
                    if (action != null && action.equalsIgnoreCase("add")) {
                        switchFragment(LOGIN_XSTREAM_AUTO);
                    } else {
                        if (MyApplication.getInstance().getPrefManager().hasPendingLogin())
                            switchFragment(LOGIN_XSTREAM_AUTO);
                        else
                            showFragmentWhenReady(LOGIN_XSTREAM_AUTO);
                    }
                } else if (isMultiProfileEnabled(multiProfileValue) && isServerSelectionEnabled(serverSelectionValue)) {
                    if (action != null && action.equalsIgnoreCase("add")) {
                        switchFragment(LOGIN_XSTREAM_AUTO_MULTI);
                    } else {
                        if (MyApplication.getInstance().getPrefManager().hasPendingLogin())
                            switchFragment(LOGIN_XSTREAM_AUTO_MULTI);
                        else
                            showFragmentWhenReady(LOGIN_XSTREAM_AUTO_MULTI);
                    }
                } else if (isServerSelectionEnabled(serverSelectionValue) && !isMultiProfileEnabled(multiProfileValue)) {
                    switchFragment(LOGIN_XSTREAM_SINGLE_PROFILE);
                } else if (!isAutoLoginEnabled(autoLoginValue) && isServerSelectionEnabled(serverSelectionValue) && !isMultiProfileEnabled(multiProfileValue)) {
                    switchFragment(LOGIN_XSTREAM_SERVER);
                } else {
                    switchFragment(LOGIN_XSTREAM);
                }
            } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("M3U")) {
                switchFragment(LOGIN_M3U);
            } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("CodeLogin")) {
                switchFragment(LOGIN_CODE);
            } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("Activate")) {
                // An activated device that is not adding a connection goes to the auto login
                // screen after the saved-connection check; otherwise the activation screen
                // appears.
                if (MyApplication.getInstance().getPrefManager().isActivated() && !isAddingConnection()) {
                    showFragmentWhenReady(LOGIN_XSTREAM_AUTO);
                } else {
                    switchFragment(LOGIN_ACTIVE_DEVICE);
                }
            } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("WinPlusActivate")) {
                if (MyApplication.getInstance().getPrefManager().isActivated() && !isAddingConnection()) {
                    showFragmentWhenReady(LOGIN_XSTREAM_AUTO);
                } else {
                    switchFragment(LOGIN_WIN_PLUS);
                }
            } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("MacKey")) {
                switchFragment(LOGIN_MAC_KEY);
            } else {
                // A null config or an unmatched mode lands here: the login and auto-login flags
                // are set first, and then, if no connections are saved, selectLoginFragment picks
                // the screen.
                MyApplication.getInstance().getPrefManager().setLoggedIn(true);
                MyApplication.getInstance().getPrefManager().setAutoLoginFlag(true);
                runAfterConnectionCheck(this::selectLoginFragment);
            }
        }
    }

    /**
     * All three flag checks accept only the text "true", ignoring case; null or any other text
     * counts as off.
     */
    public static boolean isServerSelectionEnabled(String value) {
        return value != null && value.equalsIgnoreCase("true");
    }

    public static boolean isAutoLoginEnabled(String value) {
        return value != null && value.equalsIgnoreCase("true");
    }

    public static boolean isMultiProfileEnabled(String value) {
        return value != null && value.equalsIgnoreCase("true");
    }

    public boolean hasLoginType() {
        return -1 != loginType;
    }

    // Maps the login type passed in the intent to a fragment type, or -1 if none applies.
    public final int resolveFragmentType(int type) {
        // For example, 7 maps to 11, 3 maps to 18, and both 2 and 10 map to 19; types not listed,
        // such as 1 or -1, give -1.
        switch (type) {
            case LOGIN_XSTREAM_AUTO_MULTI:
                return LOGIN_ACTIVE_DEVICE;
            case LOGIN_M3U:
            case LOGIN_CODE:
                return LOGIN_XSTREAM_PLAYLIST;
            case LOGIN_XSTREAM:
                return LOGIN_M3U_PLAYLIST;
            case LOGIN_QR:
                return LOGIN_UNIVERSAL_CODE;
            case LOGIN_REGISTER:
                return LOGIN_UNIVERSAL_CODE;
            default:
                return -1;
        }
    }

    public final void showFragmentOf(int loginType) {
        switchFragment(loginType);
    }

    @SuppressLint("StaticFieldLeak")
    public final void showFragmentWhenReady(final int loginType) {
        runAfterConnectionCheck(() -> showFragmentOf(loginType));
    }

    // Loads the saved connections; if any exist the playlist screen is opened instead of running the action.
    @SuppressLint("StaticFieldLeak")
    public final void runAfterConnectionCheck(Runnable runnable) {
        // When adding a connection the check is skipped and the action runs at once on the
        // caller's thread.
        if (isAddingConnection()) {
            runnable.run();
            return;
        }
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The repository result replaces the empty list and may be null, and onPostExecute
                // treats null the same as empty.
                connections = new ArrayList<>();
                connections = ContentRepository.init(contextOf(CustomLoginActivity.this)).getAllConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (connections == null || connections.isEmpty()) {
                    runnable.run();
                } else {
                    LoginNavigator.openUserPlaylist(CustomLoginActivity.this, false);
                    // finishAffinity also closes the activities below this one in the task, so
                    // back cannot return to the login flow.
                    finishAffinity();
                }
            }
        }.execute();
    }

    public final boolean isAddingConnection() {
        // Needs both a valid config and action "add" in any case; a null action gives false.
        return ConfigChecker.isConfigValid() && "add".equalsIgnoreCase(action);
    }

    /**
     * A saved login leads to the code login screen; otherwise the selection screen is shown.
     */
    public final void selectLoginFragment() {
        if (MyApplication.getInstance().getPrefManager().hasSavedLogin()) {
            switchFragment(LOGIN_CODE_LOGIN);
        } else {
            switchFragment(LOGIN_SELECTION);
        }
    }

    /**
     * A new fragment is built on every call; an unknown type leaves currentFragment unchanged. The
     * commit allows state loss, which, unlike commit, does not throw when it runs after state was
     * saved, as from onPostExecute. The interstitial shows on every call while interstitialAd is
     * set.
     */
    public void switchFragment(int type) {
        switch (type) {
            case LOGIN_CUSTOM:
                currentFragment = CustomLoginFragment.newInstance("", "");
                break;
            case LOGIN_REGISTER:
                currentFragment = CustomRegisterFragment.newInstance("", "");
                break;
            case LOGIN_XSTREAM:
                currentFragment = XstreamLoginFragment.newInstance("false", "cond1");
                break;
            case LOGIN_M3U:
                currentFragment = M3uLoginFragment.newInstance("", "");
                break;
            case LOGIN_CODE:
                currentFragment = ActivationLoginFragment.newInstance("", "");
                break;
            case LOGIN_XSTREAM_AUTO:
                currentFragment = XstreamAutoLoginFragment.newInstance("false", "cond2");
                break;
            case LOGIN_XSTREAM_AUTO_MULTI:
                currentFragment = XstreamAutoLoginFragment.newInstance("true", "cond3");
                break;
            case LOGIN_XSTREAM_SERVER:
                currentFragment = XstreamLoginFragment.newInstance("true", "cond4");
                break;
            case LOGIN_SELECTION:
                currentFragment = CustomLoginSelectionFragment.newInstance("", "");
                break;
            case LOGIN_QR:
                currentFragment = LoginWithQrFragment.newInstance("", "");
                break;
            case LOGIN_ACTIVE_DEVICE:
                currentFragment = LoginWithActiveDeviceFragment.newInstance("", "");
                break;
            case LOGIN_SELECTION_SECONDARY:
                currentFragment = CustomLoginSelectionFragment.newInstance("", "");
                break;
            case LOGIN_MAC_KEY:
                currentFragment = LoginWithMacKeyFragment.newInstance("", "");
                break;
            case LOGIN_CODE_LOGIN:
                currentFragment = CodeLoginFragment.newInstance("", "");
                break;
            case LOGIN_XSTREAM_SINGLE_PROFILE:
                currentFragment = XstreamAutoLoginSingleProfileFragment.newInstance("true", "cond3");
                break;
            case LOGIN_WIN_PLUS:
                currentFragment = LoginWithWinLoginFragment.newInstance("", "");
                break;
            case LOGIN_XSTREAM_PLAYLIST:
                // The flag is true only when the intent asked for LOGIN_CODE, one of the two types
                // that resolve to this screen.
                currentFragment = XstreamPlaylistLoginFragment.Companion.newInstance(connection, loginType == LOGIN_CODE);
                break;
            case LOGIN_M3U_PLAYLIST:
                currentFragment = M3uPlaylistLoginFragment.Companion.newInstance(connection);
                break;
            case LOGIN_UNIVERSAL_CODE:
                currentFragment = LoginWithUniversalCodeFragment.newInstance("", "");
                break;
            case LOGIN_DNS_CODE:
                // Passes the config's DNS list and its mapped login modes as JSON, plus the
                // Xstream-app flag; remoteConfig is dereferenced, and the Xstream-mode check
                // guarantees it is non-null on the path from chooseInitialFragment.
                currentFragment = DnsCodeLoginFragment.newInstance("GMTHB8",
                        new Gson().toJson(remoteConfig.getDnsArray()),
                        UtilMethods.isXstreamApp(remoteConfig),
                        new Gson().toJson(LoginModeMapper.INSTANCE.fromRemoteConfig(remoteConfig))
                        );
                break;
            default:
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        }

        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Navigation is delegated to LoginNavigator with its flag set to true.
     */
    public final void launchHome() {
        LoginNavigator.openNewTVLoginOption(this, true);
    }

}
