/*
 * A settings menu screen: it inflates a list of setting rows, binds each one, and then shows or
 * hides rows. Its choices come from the host activity's connection type and from the remote
 * configuration stored in the app's preference manager. onCreate must run before onCreateView,
 * because applyRemoteConfig reads the host activity captured there. Every row shares this fragment
 * as its click listener. openSettingsPage starts SettingsFragmentActivity with a request tag and
 * the current connection info.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

public class SettingListFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys: newInstance writes both argument strings under them and onCreate reads them
     * back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public View deviceView;
    public View streamFormatView;
    public View clearCacheView;
    public View supportLineView;
    public LinearLayout changeLanguageLayout;
    public LinearLayout speedTestLayout, generalSettingsLayout, deviceTypeLayout, refreshDataLayout;
    public View privacyLineView, shareScreenView;
    public LinearLayout supportUsLayout, externalPlayerLayout;
    public String param1;
    public LinearLayout appPluginLayout;
    public String param2;
    public LinearLayout aboutUsLayout;
    public LinearLayout streamFormatLayout, timeFormatLayout;
    public LinearLayout parentalControlLayout;
    public LinearLayout playerSelectionLayout;
    public LinearLayout clearCacheLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout checkUpdateLayout, shareScreenLayout, liveChatLayout;
    /**
     * Loaded in applyRemoteConfig; the hide helpers treat a null value as "leave the rows as
     * inflated".
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Host activity, cast in onCreate; applyRemoteConfig and openSettingsPage read its
     * connectionInfo.
     */
    public SettingListActivity activity;

    public SettingListFragment() {
        // Required empty public constructor
    }

    /**
     * Every id must exist in the layout, because each layout found here is used without a null
     * check. The separator views (view_*, device_view) get no listener; they are only shown or
     * hidden together with their rows.
     */
    private void bindViews(View view) {
        aboutUsLayout = view.findViewById(R.id.ll_about_us);
        appPluginLayout = view.findViewById(R.id.ll_appplugin);
        streamFormatLayout = view.findViewById(R.id.ll_stream_format);
        parentalControlLayout = view.findViewById(R.id.ll_parental_control);
        playerSelectionLayout = view.findViewById(R.id.ll_player_selection);
        externalPlayerLayout = view.findViewById(R.id.ll_external_player);
        timeFormatLayout = view.findViewById(R.id.ll_time_format);
        clearCacheLayout = view.findViewById(R.id.ll_clear_catch);
        changeLanguageLayout = view.findViewById(R.id.ll_change_language);
        privacyPolicyLayout = view.findViewById(R.id.ll_privacy_policy);
        supportUsLayout = view.findViewById(R.id.ll_support_us);
        supportLineView = view.findViewById(R.id.view_supportline);
        privacyLineView = view.findViewById(R.id.view_privacyline);
        clearCacheView = view.findViewById(R.id.view_clearcache);
        checkUpdateLayout = view.findViewById(R.id.ll_check_update);
        shareScreenLayout = view.findViewById(R.id.ll_share_screen);
        speedTestLayout = view.findViewById(R.id.ll_speed_test);
        generalSettingsLayout = view.findViewById(R.id.ll_general_settings);
        deviceTypeLayout = view.findViewById(R.id.ll_device_type);
        refreshDataLayout = view.findViewById(R.id.ll_refresh_data);
        liveChatLayout = view.findViewById(R.id.ll_livechatsupport);
        streamFormatView = view.findViewById(R.id.view_stream_format);
        shareScreenView = view.findViewById(R.id.view_share_screen);
        deviceView = view.findViewById(R.id.device_view);

        aboutUsLayout.setOnClickListener(this);
        streamFormatLayout.setOnClickListener(this);
        parentalControlLayout.setOnClickListener(this);
        playerSelectionLayout.setOnClickListener(this);
        externalPlayerLayout.setOnClickListener(this);
        timeFormatLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        privacyPolicyLayout.setOnClickListener(this);
        supportUsLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        shareScreenLayout.setOnClickListener(this);
        changeLanguageLayout.setOnClickListener(this);

        speedTestLayout.setOnClickListener(this);
        generalSettingsLayout.setOnClickListener(this);
        deviceTypeLayout.setOnClickListener(this);
        refreshDataLayout.setOnClickListener(this);
        appPluginLayout.setOnClickListener(this);
        liveChatLayout.setOnClickListener(this);
    }

    /**
     * Hides the plugin row only when the flag is false; otherwise the row keeps whatever
     * visibility it was inflated with.
     */
    private void hideExternalPlugin() {
        if (remoteConfig != null) {
            if (!remoteConfig.isApp_external_plugin()) {
                appPluginLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The strings go into the fragment's arguments bundle, which the framework restores when the
     * fragment is recreated; onCreate copies them into param1 and param2.
     */
    public static SettingListFragment newInstance(String param1, String param2) {
        SettingListFragment fragment = new SettingListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs activity to be set and the views to be bound, so it runs from onCreateView after
     * bindViews. Each row is paired with its separator so that the two appear or vanish together.
     */
    private void applyRemoteConfig() {
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
        // Case-insensitive match: a type of "Portal" or "ONESTREAM" shows the stream-format row,
        // and any other type hides it.
        if (activity.connectionInfo.getType().equalsIgnoreCase("portal") || activity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            streamFormatLayout.setVisibility(View.VISIBLE);
            streamFormatView.setVisibility(View.VISIBLE);
        } else {
            streamFormatLayout.setVisibility(View.GONE);
            streamFormatView.setVisibility(View.GONE);
        }
        if (remoteConfig.isIs_remote_support()) {
            shareScreenLayout.setVisibility(View.VISIBLE);
            shareScreenView.setVisibility(View.VISIBLE);
        } else {
            shareScreenLayout.setVisibility(View.GONE);
            shareScreenView.setVisibility(View.GONE);
        }
        if (remoteConfig.isShow_device_type()) {
            deviceTypeLayout.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
        } else {
            deviceTypeLayout.setVisibility(View.GONE);
            deviceView.setVisibility(View.GONE);
        }
        // The live-chat row needs a non-null, non-empty URL containing "http"; a bare host name
        // without it hides the row.
        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("") && remoteConfig.getChat_url().contains("http")) {
            liveChatLayout.setVisibility(View.VISIBLE);
        } else {
            liveChatLayout.setVisibility(View.GONE);
        }

        // These helpers only ever hide rows, so they run after the show/hide decisions above and
        // can override them.
        hideSupportOptions();
        hidePrivacyPolicy();
        hideClearCache();
        hideExternalPlugin();
    }

    @Override
    public void onClick(View v) {
        // No entry is handled here; the id is only read.
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (SettingListActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_list, container, false);
        bindViews(view);
        // Must follow bindViews, since it changes the visibility of the views bound there.
        applyRemoteConfig();
        return view;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the empty row still takes up its space in the list.
     */
    public final void hidePrivacyPolicy() {
        if (remoteConfig != null) {
            if (remoteConfig.getWeb_privacy_policy() == null || remoteConfig.getWeb_privacy_policy().equals("")) {
                privacyPolicyLayout.setVisibility(View.INVISIBLE);
                privacyLineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void hideClearCache() {
        if (remoteConfig != null) {
            // The row stays only when the value equals "true" ignoring case: "TRUE" keeps it,
            // while "yes" or null removes it.
            if (remoteConfig.getClear_catch() == null || !remoteConfig.getClear_catch().equalsIgnoreCase("true")) {
                clearCacheLayout.setVisibility(View.GONE);
                clearCacheView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The receiving activity gets the name under "req_tag" and the host's connection info under
     * "connectionInfoModel".
     */
    public final void openSettingsPage(String setting_name) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", setting_name);
        intent.putExtra("connectionInfoModel", activity.connectionInfo);
        startActivity(intent);
    }

    public final void hideSupportOptions() {
        if (remoteConfig != null) {
            // All four contacts must be empty strings to hide the row; if any one is non-empty,
            // the row and its line stay. The && chain stops at the first non-empty value.
            if (remoteConfig.getSupport_email().equals("") &&
                    remoteConfig.getSupport_whatsapp().equals("") &&
                    remoteConfig.getSupport_skype().equals("") &&
                    remoteConfig.getSupport_telegram().equals("")) {
                supportLineView.setVisibility(View.INVISIBLE);
                supportUsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
