/*
 * Shows an update screen inside the settings host: it displays version labels, compares the saved
 * remote config against a built-in version to decide whether to offer an update, and runs
 * install-permission checks before starting one. The config is read twice: once when the view is
 * created, as a snapshot that startUpdate uses for its URLs, and again on every resume to refresh
 * the up-to-date state. An update either opens a store details page, with a browser fallback, or
 * hands the APK URL to an ApkDownloader kept in a field. The downloader's callback and a cancelled
 * update dialog both show the update button again.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Locale;

import unnamed.ApkDownloader;
import unnamed.DataCallback;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.InstallPermissionChecker;
import androidx.annotation.NonNull;

public class SettingsUpdateFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsUpdateFragment";
    public static final String ARG_REQ_TAG = "req_tag";
    /**
     * Shown after the app-version label by showVersionInfo; it is not used in the up-to-date
     * check.
     */
    public static final int APP_VERSION_CODE = 5040;
    public static DataCallback updateDialog;
    public String requestTag;
    /**
     * Snapshot taken in onCreateView; startUpdate reads its URLs without a null check, so a saved
     * config must exist before the update button is pressed.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Stays null until downloadApk runs, so permission results reach it only after a download has
     * been requested.
     */
    public ApkDownloader apkUpdater;
    public Context context;

    public SettingsFragmentActivity activity;

    public TextView backButton, updateButton, currentVersionText, appVersionText, messageText;

    public LinearLayout updateLayout;

    public SettingsUpdateFragment() {
        // Required empty public constructor
    }

    /**
     * The tag goes into the fragment arguments under ARG_REQ_TAG, and onCreate reads it back from
     * there.
     */
    public static SettingsUpdateFragment newInstance(String param1) {
        SettingsUpdateFragment fragment = new SettingsUpdateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                closeActivity();
                break;
            case R.id.tv_btn_update:
                // Below API 26 (Android O), or with no context, the permission checks are skipped
                // and the update starts at once.
                if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The branches below differ only when hasInstallPackagesPermission is false:
                    // here that shows an error toast, while in the allowed branch it starts the
                    // update directly.
                    if (!UtilMethods.isInstallAllowed(context)) {
                        if (!InstallPermissionChecker.hasInstallPackagesPermission(activity)) {
                            Toast.makeText(context, "Something went wrong for update, Please contact Admin", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!context.getPackageManager().canRequestPackageInstalls()) {
                                DialogUtils.showPermissionDialog(activity, "App needs permission to install apps, click yes to continue.", new DialogCallbacks.DialogActionListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        // The result of the settings screen goes to the host
                                        // activity, not to this fragment, under request code 1234;
                                        // onResume runs again when the user returns.
                                        activity.startActivityForResult(
                                                new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                                        .setData(Uri.parse(String.format("package:%s", activity.getPackageName()))), 1234);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {

                                    }
                                });
                            } else {
                                startUpdate();
                            }
                        }

                    } else {
                        // Here a missing install-packages permission does not block the update;
                        // only a declared permission leads on to the canRequestPackageInstalls
                        // check.
                        if (!InstallPermissionChecker.hasInstallPackagesPermission(activity)) {
                            startUpdate();
                        } else {
                            if (!context.getPackageManager().canRequestPackageInstalls()) {
                                DialogUtils.showPermissionDialog(activity, "App needs permission to install apps, click yes to continue.", new DialogCallbacks.DialogActionListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        activity.startActivityForResult(
                                                new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                                        .setData(Uri.parse(String.format("package:%s", activity.getPackageName()))), 1234);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {

                                    }
                                });
                            } else {
                                startUpdate();
                            }
                        }
                    }
                } else {
                    startUpdate();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields hold the same host; the cast throws ClassCastException if the fragment is
        // attached to any activity other than SettingsFragmentActivity.
        context = getActivity();
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_update, container, false);

        // Read before bindViews and showVersionInfo, so the snapshot is ready before any click can
        // reach startUpdate.
        remoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();

        bindViews(rootView);
        showVersionInfo();


        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before any download starts, permission results go only to the superclass.
        if (apkUpdater != null) {
            apkUpdater.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from the unknown-sources settings screen or the
        // store, so the button and message follow the latest saved config.
        checkUpdateStatus();
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        updateButton = view.findViewById(R.id.tv_btn_update);
        currentVersionText = view.findViewById(R.id.text_current_version);
        appVersionText = view.findViewById(R.id.text_app_version);
        messageText = view.findViewById(R.id.text_msg);

        updateLayout = view.findViewById(R.id.ll_update);

        backButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    private void showVersionInfo() {
        // "%s%d" joins the label and the number with no separator, so a label "Version " gives
        // "Version 13".
        currentVersionText.setText(String.format(Locale.getDefault(), "%s%d", context.getString(R.string.update_current_version), 13));
        appVersionText.setText(String.format(Locale.getDefault(), "%s%d", context.getString(R.string.update_current_app_version), APP_VERSION_CODE));
    }

    private void checkUpdateStatus() {
        RemoteConfigModel newRemoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        // With no saved config, the button and message keep their layout defaults.
        if (newRemoteConfig != null) {
            // Up to date only when the saved config names this build's version
            if (newRemoteConfig.getVersion_code() == 13 && newRemoteConfig.getVersion_name().equalsIgnoreCase("13.0")) {
                // For example, code 13 with name "13.0" is up to date; code 14, or name "13.1",
                // shows the update button.
                updateUi(true);
            } else {
                updateUi(false);
            }
        }
    }

    public final void updateUi(boolean isUpToDate) {
        if (isUpToDate) {
            // GONE also frees the button's space, so the message takes its place in the layout.
            updateButton.setVisibility(View.GONE);
            messageText.setText(context.getString(R.string.update_up_to_date));
        } else {
            updateButton.setVisibility(View.VISIBLE);
            messageText.setText(context.getString(R.string.update_latest_version_available));
        }
    }

    private void downloadApk(String version_url) {
        new StringBuilder().append("updateAppByApk: url:").append(version_url);
        // resetUpdateUi is passed as the downloader's callback, and the instance is kept so
        // onRequestPermissionsResult can forward to it.
        apkUpdater = new ApkDownloader(context, version_url, null, 0, this::resetUpdateUi, false);
    }

    /**
     * Method-reference target for the downloader; equivalent to updateUi(false).
     */
    public final void resetUpdateUi() {
        updateUi(false);
    }

    private void startUpdate() {
        // The dialog branch at the end is taken only when both the APK URL and the page URL are
        // non-null and non-empty; any missing or empty URL leads into this branch instead.
        if (remoteConfig.getVersion_url_apk() == null || remoteConfig.getVersion_url() == null || remoteConfig.getVersion_url_apk().equalsIgnoreCase("") || remoteConfig.getVersion_url().equalsIgnoreCase("")) {
            if (remoteConfig.getVersion_url_apk() != null && !remoteConfig.getVersion_url_apk().equalsIgnoreCase("")) {
                if (remoteConfig.getVersion_url() != null && !remoteConfig.getVersion_url().equalsIgnoreCase("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                + "com.loottvpurple.main.purple")));
                    } catch (android.content.ActivityNotFoundException exception) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                        } catch (Exception e1) {
                            Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // When this branch is reached, the APK URL is set and the page URL is missing
                    // or empty, so the APK is downloaded without asking.
                    try {
                        downloadApk(remoteConfig.getVersion_url_apk());
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // With no APK URL, the store page is tried first; if no app handles market links,
                // the page URL opens in a browser, and any failure there ends in a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + "com.loottvpurple.main.purple")));
                } catch (android.content.ActivityNotFoundException exception) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                    } catch (Exception e1) {
                        Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            DialogUtils.showUpdateDialog(context, new DialogCallbacks.DialogUpdateListener() {
                @Override
                public void onUpdateSelected(Dialog dialog, int update_type) {
                    // Type 1 opens the store page with the same browser fallback, type 2 downloads
                    // the APK, and any other value does nothing.
                    if (update_type == 1) {

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                    + "com.loottvpurple.main.purple")));
                        } catch (android.content.ActivityNotFoundException exception) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                            } catch (Exception e1) {
                                Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (update_type == 2) {
                        try {
                            downloadApk(remoteConfig.getVersion_url_apk());
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // Cancelling keeps the update button visible, so the user can try again.
                    updateUi(false);
                }
            });
        }
    }

    /**
     * The context is the host activity set in onCreate, so this finishes the whole settings
     * screen, not just this fragment.
     */
    private void closeActivity() {
        ((Activity) context).finish();
    }


}
