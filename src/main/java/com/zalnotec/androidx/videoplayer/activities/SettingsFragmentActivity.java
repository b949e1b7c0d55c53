/*
 * Reads a numeric request tag, a display name and a connection from the launching intent, then
 * shows the matching settings fragment under a header. Tag 20, and tag 3 while the parental lock
 * is enabled, open the unlock screen and close this activity instead. The plugin fragment (tag 12)
 * gets callbacks into this activity to show a download dialog, uninstall a package after an unlock
 * dialog, or open a store page. Results of those launches come back through onActivityResult,
 * which restarts this activity on the plugin screen. Key presses, back presses and activity
 * results are passed to the current fragment according to its type.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingPrivacyConsentFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingThemesFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAccountInfo;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAppListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsClearCatchFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsDeviceAuthFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsDeviceTypeFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsGeneralFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsInAppPurchaseFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsLanguageFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsLiveChatSupportFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentalControlFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPluginFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPrivateMenuListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsRefreshDataFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsShareScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSpeedTestFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsStreamFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSupportusFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsTimeFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsUpdateFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsUserProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsVpnFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsWebViewFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import unnamed.ApkDownloader;
import unnamed.AppConstants;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.LoginNavigator;
import unnamed.ParentalLock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.DeviceInfoKt;

/**
 * Hosts the settings screens, showing one fragment per request tag.
 */
public class SettingsFragmentActivity extends BaseActivity {
    public static final String TAG = "SettingsFragmentAct";
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    public FragmentManager fragmentManager;
    public SettingsFragmentActivity activity;
    /**
     * Used both as the header subtitle and as the tag of the committed fragment.
     */
    public String reqName;
    /**
     * Handed to the plugin fragment. getStringExtra replaces the empty initial value with null
     * when the intent lacks the extra.
     */
    public String reqFor = "";
    /**
     * -1 means no fragment is chosen, which leaves only the header on screen.
     */
    public int reqTag = -1;
    public PageHeaderView headerView;
    /**
     * The fragment whose runtime type decides where activity results, key presses and back presses
     * are sent.
     */
    public Fragment currentFragment;
    public boolean isFromPlayerSelection;
    /**
     * Request code for the uninstall intent, matched in onActivityResult to decide how to restart.
     */
    public static int uninstallRequestCode = 1065;

    /**
     * Permission results carrying this code show a toast when granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 432;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fragment);
        UtilMethods.prepareActivity(this);
        // Must be set before bindData, because updateHeader calls activity.getString and would
        // fail on a null reference.
        activity = this;
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "SettingsFragment");
        bindViews();
        bindData();

    }

    private void bindViews() {
        // The layout must already be inflated, and this lookup must happen before bindData,
        // because updateHeader writes into headerView's child views.
        headerView = findViewById(R.id.header_view);
    }

    private void bindData() {
        fragmentManager = getSupportFragmentManager();
        reqName = getIntent().getStringExtra("req_name");
        // Defaults to -1 when the extra is missing, so no fragment is shown.
        reqTag = getIntent().getIntExtra("req_tag", -1);
        reqFor = getIntent().getStringExtra("reqfor");
        new StringBuilder().append("bindData:reqfor: ").append(reqFor);
        new StringBuilder().append("bindData:req_tagnew: ").append(reqTag);
        // Runs before any fragment is chosen, so the header depends only on reqTag and reqName.
        updateHeader();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        remoteConfig = MyApplication.getRemoteConfig();
        isFromPlayerSelection = getIntent().getBooleanExtra("isFromPlayerSelection", false);
        // Tag 20 always goes to the unlock method screen, and this activity finishes at once.
        if (reqTag == 20) {
            LoginNavigator.openUnlockMethod(SettingsFragmentActivity.this, false);
            finish();
        } else {
            // a locked parental control goes through the unlock screen first
            if (reqTag == 3 && ParentalLock.isEnabled()) {
                LoginNavigator.openUnlockMethod(SettingsFragmentActivity.this, false);
                finish();
            } else if (reqTag != -1) {
                // Any other tag except -1 is mapped to a fragment. Tag 3 reaches this point only
                // while the parental lock is off.
                showFragment();
            }
        }
    }

    /**
     * Maps reqTag to a fragment through a chain of comparisons. A tag with no branch, such as 26,
     * leaves currentFragment unchanged, which is null on the first call, so nothing is committed.
     */
    public void showFragment() {
        if (reqTag != -1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (5 == reqTag) {
                currentFragment = SettingAddExternalPlayerFragment.newInstance("", "");
            } else if (4 == reqTag) {
                currentFragment = SettingsPlayerSelectionFragment.newInstance("", "");
            } else if (3 == reqTag) {
                currentFragment = SettingsParentalControlFragment.newInstance("", "");
            } else if (7 == reqTag) {
                currentFragment = SettingsTimeFormatFragment.newInstance("req_tag");
            } else if (2 == reqTag) {
                currentFragment = SettingsStreamFormatFragment.newInstance("");
            } else if (1 == reqTag) {
                currentFragment = SettingsAccountInfo.newInstance("req_tag");
            } else if (9 == reqTag) {
                currentFragment = SettingsLanguageFragment.newInstance("req_tag");
            } else if (8 == reqTag) {
                currentFragment = SettingsClearCatchFragment.newInstance("req_tag");
            } else if (19 == reqTag) {
                currentFragment = SettingsVpnFragment.newInstance("", "");
            } else if (20 == reqTag) {
                currentFragment = SettingsInAppPurchaseFragment.newInstance("req_tag");
            } else if (10 == reqTag ||
                    21 == reqTag) {
                // Tags 10 and 21 both map to the web view fragment, which receives the tag value
                // itself.
                currentFragment = SettingsWebViewFragment.newInstance(reqTag);
            } else if (11 == reqTag) {
                currentFragment = SettingsSupportusFragment.newInstance("req_tag");
            } else if (13 == reqTag) {
                currentFragment = SettingsUpdateFragment.newInstance("req_tag");
            } else if (6 == reqTag) {
                currentFragment = SettingsShareScreenFragment.newInstance("req_tag", "");
            } else if (14 == reqTag) {
                currentFragment = SettingsSpeedTestFragment.newInstance("req_tag", "");
            } else if (15 == reqTag) {
                currentFragment = SettingsGeneralFragment.newInstance("req_tag", "");
            } else if (16 == reqTag) {
                currentFragment = SettingsDeviceTypeFragment.newInstance("req_tag");
            } else if (28 == reqTag) {
                currentFragment = SettingsDeviceAuthFragment.newInstance("req_tag");
            } else if (29 == reqTag) {
                currentFragment = SettingsUserProfileFragment.newInstance("req_tag");
            } else if (30 == reqTag) {
                currentFragment = SettingsPurpleAccountFragment.newInstance("req_tag");
            } else if (22 == reqTag) {
                currentFragment = SettingsAppListFragment.newInstance("req_tag", "");
            } else if (23 == reqTag) {
                currentFragment = SettingsPrivateMenuListFragment.newInstance("req_tag", "");
            } else if (17 == reqTag) {
                currentFragment = SettingsRefreshDataFragment.newInstance("req_tag");
            } else if (18 == reqTag) {
                currentFragment = SettingsLiveChatSupportFragment.newInstance("req_tag");
            } else if (24 == reqTag) {
                currentFragment = SettingThemesFragment.newInstance("req_tag", "");
            } else if (25 == reqTag) {
                currentFragment = SettingSubProfileFragment.newInstance("req_tag", "");
            } else if (27 == reqTag) {
                currentFragment = SettingPrivacyConsentFragment.newInstance("req_tag", "");
            } else if (12 == reqTag) {
                // The plugin fragment receives two callbacks: one routes (action, packageName,
                // url) to handleSettingAction, the other to uninstallPackage. It also receives
                // reqFor, which refreshActivity sets to "Recording Plugin" unless the restart came
                // from a cancel.
                currentFragment = SettingsPluginFragment.newInstance("req_tag",
                        (action, packageName, url) -> handleSettingAction(action, packageName, url),
                        packageName -> uninstallPackage(packageName),
                        reqFor
                );
            }
            if (currentFragment != null) {
                // Replaces whatever is in the container and tags the new fragment with reqName.
                // commit schedules the change rather than running it immediately.
                transaction.replace(R.id.fragment_container, currentFragment, reqName);
                transaction.commit();
            }
        }
    }

    /**
     * For tags 4 and 5 the header hides its info areas and shows the add player layout. Every
     * other tag, including -1, shows the info areas. The title is always the settings string, and
     * the subtitle is reqName, which may be null.
     */
    private void updateHeader() {

        headerView.headerIconStart.setVisibility(View.GONE);
        headerView.headerIconEnd.setVisibility(View.GONE);
        if (reqTag != -1 && (reqTag == 5 || reqTag == 4)) {
            headerView.headerInfoStart.setVisibility(View.GONE);
            headerView.headerInfoEnd.setVisibility(View.GONE);
            headerView.addPlayerLayout.setVisibility(View.VISIBLE);
            headerView.addPlayerText.setText(activity.getString(R.string.external_player_add_new_player));
        } else {
            headerView.headerInfoStart.setVisibility(View.VISIBLE);
            headerView.headerInfoEnd.setVisibility(View.VISIBLE);
            headerView.addPlayerLayout.setVisibility(View.GONE);
        }
        headerView.titleText.setText(activity.getString(R.string.str_dashboard_settings));
        headerView.subtitleText.setText(reqName);

    }

    /**
     * Share screen and in-app purchase fragments get the result first. Then the VPN prepare and
     * overlay permission codes restart the plugin screen with "cancled", whatever the result code.
     * The uninstall code restarts it with "ok", "cancled" or "fuser". Other result codes cause no
     * restart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (null != currentFragment && currentFragment instanceof SettingsShareScreenFragment) {
            ((SettingsShareScreenFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        } else if (null != currentFragment && currentFragment instanceof SettingsInAppPurchaseFragment) {
            ((SettingsInAppPurchaseFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        }
        // handleSettingAction opens the store with REQUEST_CODE_VPN_PREPARE, so returning from the
        // store also lands here and restarts without a reqfor extra.
        if (requestCode == SplashActivity.REQUEST_CODE_VPN_PREPARE || requestCode == SplashActivity.REQUEST_CODE_OVERLAY_PERMISSION) {
            refreshActivity("cancled");
        } else if (requestCode == uninstallRequestCode) {
            // Example: an uninstall that returns RESULT_OK yields "ok", so the restarted screen
            // gets reqfor "Recording Plugin". A cancel yields "cancled", and reqfor is left out.
            if (resultCode == Activity.RESULT_OK) {
                refreshActivity("ok");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                refreshActivity("cancled");
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                refreshActivity("fuser");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the app list fragment may consume a key. Otherwise, or when it returns false, the
        // default handling runs.
        boolean isProcessed = false;
        if (currentFragment != null) {
            if (currentFragment instanceof SettingsAppListFragment) {
                SettingsAppListFragment fragment = (SettingsAppListFragment) currentFragment;
                isProcessed = fragment.handleKeyDown(keyCode, event);
            }
        }
        return isProcessed || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedCompat() {
        boolean isHandled = false;
        // Only the add external player fragment can keep the back press, for example to close its
        // own inner state. In every other case the activity finishes.
        if (currentFragment instanceof SettingAddExternalPlayerFragment) {
            SettingAddExternalPlayerFragment fragment = (SettingAddExternalPlayerFragment) currentFragment;
            isHandled = fragment.handleBackPress();
        }
        if (!isHandled) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (isAllGranted(grantResults)) {
                Toast.makeText(activity, "Permission granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only for exactly one result that is granted. A single PERMISSION_GRANTED gives true,
     * while two granted results or an empty array give false.
     */
    private boolean isAllGranted(int[] grantResults) {
        return grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Holds the most recent ApkDownloader built by showUrlDialog. It is replaced on each call.
     */
    public ApkDownloader urlDialog;

    /**
     * Action 1 shows the URL dialog. Action 2 asks for unlock first and uninstalls only from onOk.
     * Action 3 opens the package's store page. Any other action value does nothing.
     */
    public final void handleSettingAction(int action, String packageName, String url) {
        if (action == 1) {
            showUrlDialog(url);
        } else if (action == 2) {
            DialogUtils.showUnlockDialog(this, new DialogCallbacks.UnlocKMethodListener() {
                @Override
                public void onCode(boolean isCodeSend) {
                }

                @Override
                public void onOk(String psw) {
                    uninstallPackage(packageName);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (action == 3) {
            try {
                // Tries the market scheme first. startActivityForResult throws
                // ActivityNotFoundException when no app handles it, and then the web store URL is
                // opened with the same request code.
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), SplashActivity.REQUEST_CODE_VPN_PREPARE);
            } catch (ActivityNotFoundException e) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)), SplashActivity.REQUEST_CODE_VPN_PREPARE);
            }
        }
    }

    /**
     * Static entry that lets holders of an activity reference trigger the private dialog.
     */
    public static void showUrl(SettingsFragmentActivity activity, String url) {
        activity.showUrlDialog(url);
    }

    /**
     * Builds the ApkDownloader for the URL with a cancel listener that does nothing. Construction
     * is the only step here, and no further method is called on the instance.
     */
    private void showUrlDialog(String url) {
        urlDialog = new ApkDownloader(
                this,
                url,
                null,
                0,
                new DialogCallbacks.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                },
                true);
    }

    /**
     * Starts a fresh copy of this activity on the plugin screen (tag 12) with the same connection,
     * then finishes this one so only the new copy remains. Any msg other than "cancled" adds
     * reqfor "Recording Plugin". For example, "fuser" adds it and "cancled" does not.
     */
    public final void refreshActivity(String msg) {
        new StringBuilder().append("refreshAcivity:cancled: ").append(msg);
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.PLUGIN_SCREEN_NAME);
        intent.putExtra("req_tag", 12);
        if (!msg.equals("cancled")) {
            intent.putExtra("reqfor", "Recording Plugin");
        }
        intent.putExtra("connectionInfoModel", activity.connectionInfo);
        activity.startActivity(intent);
        finish();
    }

    public final void uninstallPackage(String packageName) {
        // ACTION_DELETE with a package: URI asks the system to uninstall that package.
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        // Asks the uninstaller to return a result code, so onActivityResult can tell RESULT_OK,
        // RESULT_CANCELED and RESULT_FIRST_USER apart under uninstallRequestCode.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, uninstallRequestCode);
    }
}
