/*
 * Builds and shows the settings screen as a grid of tiles, one SettingModel per tile, whose
 * presence depends on the connection type, the remote config and the UI mode. onCreateView binds
 * the views, then loadSettings fills the shared settingModels list through buildSettingList,
 * attaches a SettingAdapter to settingGrid and starts loadProfileData. That task adds the
 * device-authorization row, resolves the profile row and only then reveals the grid. Each row
 * carries an integer tag (settingconst) that click handling dispatches on and the lookup helpers
 * match. refreshProfileItem, run on resume, updates just the profile row; handleDpadUp reads
 * selectedPosition, which the grid's selection callback keeps current.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.ArrayList;

import unnamed.BackgroundTask;
import unnamed.ChildSelectionCallback;
import unnamed.CommonMethods;
import unnamed.ConfigChecker;
import unnamed.DeviceInfoKt;
import unnamed.LoginNavigator;
import unnamed.SettingAdapter;

/**
 * Must be attached to a SettingListActivity, since onCreate casts the host to that type and most
 * methods read its connectionInfo, resources, header view or rewarded ad.
 */
public class SettingListFragmentNew extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingListFragmentNew";
    /**
     * Column count of the non-TV grid layout manager, and the top-row bound handleDpadUp uses off
     * TV; TV uses six columns instead.
     */
    public static final int SPAN_COUNT = 5;

    public ProgressBar progressBar;
    /**
     * Fixed per-setting row layouts in the inflated view; each gets this fragment as click
     * listener, and loadSettings shows or hides several of them using the same config checks that
     * decide the grid rows.
     */
    public LinearLayout aboutUsLayout, streamFormatLayout, parentalControlLayout, playerSelectionLayout, externalPlayerLayout, timeFormatLayout, checkUpdateLayout, shareScreenLayout, generalSettingsLayout, speedTestLayout, clearCacheLayout, appPluginLayout, privacyPolicyLayout, supportUsLayout, deviceTypeLayout, refreshDataLayout, liveChatLayout, changeLanguageLayout;
    public View streamFormatView, shareScreenView, supportLineView, privacyLineView, clearCacheView, deviceView;
    public SettingAdapter adapter;
    /**
     * The list the adapter renders; buildSettingList appends to it, and both background tasks
     * insert, update or remove rows only in their onPostExecute callbacks, after the database
     * reads finish.
     */
    public ArrayList<SettingModel> settingModels;
    public SettingListActivity settingActivity;
    public LiveVerticalGridView settingGrid;
    public RecyclerView settingRecycler;
    /**
     * Adapter position of the grid child last selected, written by the ChildSelectionCallback in
     * loadSettings and read by handleDpadUp.
     */
    public int selectedPosition;
    /**
     * Remote config read once in loadSettings; the click handler and the hide helpers reuse this
     * value.
     */
    public RemoteConfigModel remoteConfig;

    public SettingListFragmentNew() {
    }

    public static SettingListFragmentNew newInstance() {
        return new SettingListFragmentNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast here, before onCreateView runs, so every later method can use
        // settingActivity; a host of another type throws ClassCastException.
        settingActivity = (SettingListActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // settingModels stays null until onCreateView has run loadSettings, so this skips the
        // refresh when no list exists yet.
        if (settingModels != null) {
            refreshProfileItem();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_setting_listnew,
                container, false);
        // Views must be bound before loadSettings, which sets visibility on them and attaches the
        // adapter to settingGrid.
        bindViews(view);
        loadSettings();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * True only when the UiModeManager service exists and reports the television mode;
     * loadProfileData uses it to leave the device-authorization row off TVs.
     */
    public final boolean isTelevisionMode() {
        UiModeManager uiModeManager = (UiModeManager) settingActivity.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private void bindViews(View rootView) {
        aboutUsLayout = rootView.findViewById(R.id.ll_about_us);
        appPluginLayout = rootView.findViewById(R.id.ll_appplugin);
        streamFormatLayout = rootView.findViewById(R.id.ll_stream_format);
        parentalControlLayout = rootView.findViewById(R.id.ll_parental_control);
        playerSelectionLayout = rootView.findViewById(R.id.ll_player_selection);
        externalPlayerLayout = rootView.findViewById(R.id.ll_external_player);
        timeFormatLayout = rootView.findViewById(R.id.ll_time_format);
        clearCacheLayout = rootView.findViewById(R.id.ll_clear_catch);
        changeLanguageLayout = rootView.findViewById(R.id.ll_change_language);
        privacyPolicyLayout = rootView.findViewById(R.id.ll_privacy_policy);
        supportUsLayout = rootView.findViewById(R.id.ll_support_us);
        supportLineView = rootView.findViewById(R.id.view_supportline);
        privacyLineView = rootView.findViewById(R.id.view_privacyline);
        clearCacheView = rootView.findViewById(R.id.view_clearcache);
        checkUpdateLayout = rootView.findViewById(R.id.ll_check_update);
        shareScreenLayout = rootView.findViewById(R.id.ll_share_screen);
        speedTestLayout = rootView.findViewById(R.id.ll_speed_test);
        generalSettingsLayout = rootView.findViewById(R.id.ll_general_settings);
        deviceTypeLayout = rootView.findViewById(R.id.ll_device_type);
        refreshDataLayout = rootView.findViewById(R.id.ll_refresh_data);
        liveChatLayout = rootView.findViewById(R.id.ll_livechatsupport);
        streamFormatView = rootView.findViewById(R.id.view_stream_format);
        shareScreenView = rootView.findViewById(R.id.view_share_screen);
        deviceView = rootView.findViewById(R.id.device_view);
        // Every fixed row shares one listener, this fragment's onClick.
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
        settingGrid = rootView.findViewById(R.id.setting_grid);
        settingRecycler = rootView.findViewById(R.id.setting_rv);
        progressBar = rootView.findViewById(R.id.progress_settings);
    }

    /**
     * Appends one row with its label, icon drawable and tag; findSettingIndex returns the first
     * row with a given tag, so a repeated tag is found only at its first position.
     */
    public final void addSettingItem(ArrayList<SettingModel> list, String key, int icon, int tag) {
        SettingModel item = new SettingModel();
        item.setSettingname(key);
        item.setSetingic(icon);
        item.setSettingconst(tag);
        list.add(item);
    }

    /**
     * Appends rows to the existing settingModels field and returns that same list, so the field
     * must already be non-null, which loadSettings ensures. Row order is fixed by the call order
     * here: profile placeholder, account info, then rows gated by switches, connection type and
     * remote config. The config argument is read without a null check.
     */
    public final ArrayList<SettingModel> buildSettingList(com.zalnotec.androidx.videoplayer.models.RemoteConfigModel config) {
        // With an active profile id, a placeholder profile row (tag 29) with empty name and image
        // goes first; loadProfileData later fills it from the database or removes it while its
        // name is still empty.
        if (settingActivity.connectionInfo != null && settingActivity.connectionInfo.getActiveProfileId() != null) {
            SettingModel profileItem = new SettingModel();
            profileItem.setSettingconst(29);
            profileItem.setSettingname("");
            profileItem.setProfileImageUrl("");
            settingModels.add(profileItem);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_acc_info), R.drawable.ic_settings_user_info, 1);
        if (!ConfigChecker.isAccountSwitchDisabled()) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.my_purple_account), R.drawable.ic_switch_account_svg, 30);
        }
        if (UtilMethods.isShowRemoveAds()) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.str_dashboard_premium), R.drawable.ic_ads_remove, 26);
        }
        // The type is compared case-insensitively, so "Portal" or "ONESTREAM" also add the
        // stream-format row; connectionInfo is read directly here and must be set.
        if (settingActivity.connectionInfo.getType().equalsIgnoreCase("portal") ||
                settingActivity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_stream_format), R.drawable.ic_settings_strream_format, 2);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_parental_control), R.drawable.ic_settings_parent_control_svg, 3);
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_player_selection), R.drawable.ic_settings_player_selection_svg, 4);
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_external_player), R.drawable.ic_settings_external_players_svg, 5);
        if (config.isIs_remote_support()) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_share_screen), R.drawable.ic_share_screen_svg, 6);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_time_format), R.drawable.ic_settings_clock_svg, 7);
        // Clear cache is a string flag: only the text "true", in any case, adds the row; null or
        // any other value leaves it out.
        if (config.getClear_catch() != null && config.getClear_catch().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_clear_catch), R.drawable.ic_settings_clear_catch_svg, 8);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_change_language), R.drawable.ic_settings_languages_svg, 9);
        // A null or empty privacy-policy URL leaves this row out.
        if (config.getWeb_privacy_policy() != null && !config.getWeb_privacy_policy().equals("")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_privacy_policy), R.drawable.ic_privacy_policy_svg, 10);
        }
        // The support row needs all four contact fields to be non-empty.
        if (!config.getSupport_email().equals("") && !config.getSupport_whatsapp().equals("") && !config.getSupport_skype().equals("") && !config.getSupport_telegram().equals("")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_support_us), R.drawable.ic_settings_support_svg, 11);
        }
        if (config.isApp_external_plugin()) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_app_plugin), R.drawable.ic_extension_black_24dp, 12);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_check_update), R.drawable.ic_settings_update_svg, 13);
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_speed_test), R.drawable.ic_settings_speed_test_svg, 14);
        if (UtilMethods.isGeneralSettingsAllowed(config)) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_general_setting), R.drawable.ic_settings_general_settings, 15);
        }
        if (UtilMethods.isSubProfileAllowed(config) && CommonMethods.isSubUserProfileEnabled(config)) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_subprofile_setting), R.drawable.ic_baseline_supervised_user_circle_24, 25);
        }
        if (config.getTheme_change_allow() != null && config.getTheme_change_allow().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_themes), R.drawable.ic_theme_style_24, 24);
        }
        if (config.isShow_device_type()) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_device_type), R.drawable.ic_settings_device_svg, 16);
        }
        addSettingItem(settingModels, settingActivity.getResources().getString(R.string.settings_refresh_data), R.drawable.ic_refresh_main_svg, 17);
        // The chat URL must be non-empty and contain the substring "http" anywhere; a value
        // starting with https passes because it contains http.
        if (config.getChat_url() != null && !config.getChat_url().equals("") && config.getChat_url().contains("http")) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.live_chat_support), R.drawable.ic_chat_black_24dp, 18);
        }
        if (UtilMethods.isPrivacyConsentRequired(requireContext())) {
            addSettingItem(settingModels, settingActivity.getResources().getString(R.string.privacy_consent), R.drawable.ic_baseline_security_24, 27);
        }
        return settingModels;
    }

    /**
     * Moves focus to the header when up is pressed from a grid item in the top row, which is the
     * first 6 positions on TV and the first SPAN_COUNT otherwise. Returning true consumes the key. Any
     * other key or focus returns false so default handling goes on.
     */
    public boolean handleDpadUp(int keyCode, KeyEvent event) {
        // Only the key-down of DPAD_UP is checked, so the matching key-up and every other key fall
        // through to false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Focus must be on the view with id frame_vod. With selectedPosition 4 on a phone, 4 <
            // 5 so focus moves to the back button; position 5 is in the second row and falls
            // through. The TV bound 6 matches the six columns set in loadSettings.
            if (settingActivity.getCurrentFocus() != null && settingActivity.getCurrentFocus().getId() == R.id.frame_vod && selectedPosition < (CommonMethods.isTelevision(settingActivity) ? 6 : SPAN_COUNT)) {
                settingActivity.headerView.focusBackButton.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the current user and the active profile from the database off the UI thread, then adds
     * the device-authorization row (when not on a TV) and updates or removes the profile row.
     */
    public final void loadProfileData() {
        // The profile id is read on the calling thread before the task starts; it is null without
        // connection info or an active profile, and then only the user is looked up.
        Long profileId = settingActivity.connectionInfo != null ? settingActivity.connectionInfo.getActiveProfileId() : null;
        new BackgroundTask<Void, Object[]>() {
            @Override
            public Object[] doInBackground(Void... voids) {
                // Both reads run in doInBackground, and their results travel in a two-slot array:
                // slot 0 holds the current user, slot 1 the profile or null.
                Object currentUser = ContentRepository.init(settingActivity).getCurrentUser();
                ProfileModel profile = profileId != null
                        ? ContentRepository.init(settingActivity).getProfile(profileId)
                        : null;
                return new Object[]{currentUser, profile};
            }

            @Override
            public void onPostExecute(Object[] result) {
                super.onPostExecute(result);
                // The task may finish after the fragment is detached or before the list and
                // adapter exist; it then changes nothing, so the grid stays hidden and the
                // progress bar visible.
                if (!isAdded() || settingModels == null || adapter == null) {
                    return;
                }
                // The device-authorization row (tag 28) is added only when a current user exists
                // and the UI mode is not television.
                if (result != null && result[0] != null && !isTelevisionMode()) {
                    SettingModel deviceItem = new SettingModel();
                    deviceItem.setSettingname(settingActivity.getResources().getString(R.string.device_authorization_center));
                    deviceItem.setSetingic(R.drawable.ic_settings_device_svg);
                    deviceItem.setSettingconst(28);
                    // The insert position is computed against the list as it stands, before the
                    // profile row is filled or removed below.
                    settingModels.add(findInsertIndex(), deviceItem);
                }
                // With a loaded profile the placeholder is filled, or a row is inserted at the
                // top; otherwise a placeholder whose name is still empty is dropped.
                if (result != null && result[1] != null) {
                    updateProfileItem((ProfileModel) result[1]);
                } else {
                    removeEmptyProfileItem();
                }
                // A full refresh is used because one pass can both insert and remove rows,
                // shifting positions. Only afterwards does the grid become visible and take focus,
                // ending the loading state loadSettings set up.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                settingGrid.setVisibility(View.VISIBLE);
                settingGrid.requestFocus();
            }
        }.execute();
    }

    /**
     * Updates the sub-user (profile) row in-place, or inserts a new one at index 0 if not present.
     * Returns the index of the existing row, or -1 if a new row was inserted.
     */
    public final int updateProfileItem(ProfileModel profile) {
        // Tag 29 marks the profile row. Example: with the placeholder at index 0 this fills it in
        // place and returns 0; with no such row it inserts at 0 and returns -1, which
        // refreshProfileItem turns into notifyItemInserted(0).
        int index = findSettingIndex(29);
        SettingModel item = index != -1 ? settingModels.get(index) : new SettingModel();
        item.setSettingconst(29);
        item.setSettingname(profile.getProfileName());
        // A null profile image is stored as an empty string.
        item.setProfileImageUrl(profile.getProfileImage() != null ? profile.getProfileImage() : "");
        if (index == -1) {
            settingModels.add(0, item);
        }
        return index;
    }

    public final void removeEmptyProfileItem() {
        int index = findSettingIndex(29);
        // Only a row whose name is still empty is removed, so a profile row already filled by an
        // earlier load stays.
        if (index != -1 && settingModels.get(index).getSettingname().isEmpty()) {
            settingModels.remove(index);
        }
    }

    /**
     * Returns the index of the item with the given settingconst, or -1 if not present.
     */
    public final int findSettingIndex(int settingConst) {
        // Linear scan from the front; the first row with the tag wins, and -1 comes back for an
        // empty list.
        for (int i = 0; i < settingModels.size(); i++) {
            if (settingModels.get(i).getSettingconst() == settingConst) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the list position for the device-authorization row: at the premium (26) row if
     * present, otherwise right after the switch-account (30) row, otherwise at the end.
     */
    public final int findInsertIndex() {
        // Holds the last switch-account row seen while the loop scans for a premium row.
        int switchAccountIndex = -1;
        for (int i = 0; i < settingModels.size(); i++) {
            int tag = settingModels.get(i).getSettingconst();
            // A premium row returns at once, so the new row lands right before it. Example: tags
            // [29, 1, 30, 26] give 3; tags [29, 1, 30, 3] give 3 as the slot after 30; tags [1, 3]
            // give 2, the end.
            if (tag == 26) {
                return i;
            }
            if (tag == 30) {
                switchAccountIndex = i;
            }
        }
        return switchAccountIndex != -1 ? switchAccountIndex + 1 : settingModels.size();
    }

    private void loadSettings() {
        // The field is set to an empty list first because buildSettingList appends to the field
        // rather than creating its own list.
        settingModels = new ArrayList<>();
        remoteConfig = MyApplication.getRemoteConfig();
        settingModels = buildSettingList(remoteConfig);
        if (settingModels != null && settingModels.size() > 0) {
            // The grid stays invisible behind the progress bar until loadProfileData's callback
            // reveals it; INVISIBLE keeps its layout space.
            settingGrid.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            adapter = new SettingAdapter(settingActivity, settingModels, new SettingAdapter.ItemListener() {
                @Override
                public void onItemClick(SettingAdapter.ViewHolder viewHolder, int position) {
                    // The row is read by adapter position from the live list, which the background
                    // callbacks may have changed before notifying the adapter.
                    SettingModel selectedItem = settingModels.get(position);
                    // Every click logs the row's label as an analytics event before dispatching on
                    // its tag.
                    DeviceInfoKt.getAnalytics().logEvent(selectedItem.getSettingname());
                    // Tag 15 opens SettingGeneralActivity with the connection info and tag 26
                    // opens the unlock flow directly; tag 6 is checked next, and every other tag
                    // goes through onSettingSelected.
                    if (selectedItem.getSettingconst() == 15) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class)
                                .putExtra("connectionInfoModel", settingActivity.connectionInfo));
                    } else if (selectedItem.getSettingconst() == 26) {
                        LoginNavigator.openUnlockMethod(settingActivity, false);
                    } else if (selectedItem.getSettingconst() == 6) {
                        // The share-screen row goes through a rewarded ad only when remoteConfig
                        // exists and is not subscribed, the host has a rewarded ad, the host's
                        // config enables in-app subscription and a reward is available; if any
                        // check fails the screen opens normally.
                        if (remoteConfig != null && !remoteConfig.isIs_subscribed() && settingActivity.rewardedAd != null && settingActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(settingActivity.rewardedAd)) {
                            CommonMethods.showRewardedAd(settingActivity,
                                    settingActivity.getString(R.string.str_rewarded_unlock_share_screen),
                                    settingActivity.getString(R.string.str_rewarded_unlock_share_screen_text),
                                    settingActivity.rewardedAd);
                        } else {
                            onSettingSelected(6, selectedItem.getSettingname());
                        }
                    } else {
                        onSettingSelected(selectedItem.getSettingconst(), selectedItem.getSettingname());
                    }
                }

                @Override
                public void onItemLongClick(SettingAdapter.ViewHolder viewHolder, int position) {
                }

                @Override
                public void onItemBind(SettingAdapter.ViewHolder viewHolder, int position) {
                }
            });
            // TV sets six columns and turns looping off on the grid itself; other devices get a
            // vertical GridLayoutManager with SPAN_COUNT columns. handleDpadUp's top-row bounds
            // depend on these counts.
            if (CommonMethods.isTelevision(settingActivity)) {
                settingGrid.setNumColumns(6);
                settingGrid.setLoop(false);
            } else {
                settingGrid.setLayoutManager(new GridLayoutManager(settingActivity, SPAN_COUNT, RecyclerView.VERTICAL, false));
            }
            settingGrid.setVerticalSpacing(10);
            settingGrid.setHorizontalSpacing(10);
            // Asks the grid to keep focus across layouts, since the list changes again when the
            // profile task completes.
            settingGrid.setPreserveFocusAfterLayout(true);
            settingGrid.setAdapter(adapter);
            settingGrid.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {
                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    // Kept current so handleDpadUp can tell whether the focused tile is in the top
                    // row.
                    selectedPosition = position;
                }
            });
        }
        // Started after the adapter is created so its callback can notify it; the callback's null
        // guard covers the case where no adapter exists.
        loadProfileData();
        // The remaining steps mirror the grid conditions on the fixed layouts and their divider
        // views, showing each with VISIBLE and removing it with GONE.
        if (settingActivity.connectionInfo.getType().equalsIgnoreCase("portal") ||
                settingActivity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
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
        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("")
                && remoteConfig.getChat_url().contains("http")) {
            liveChatLayout.setVisibility(View.VISIBLE);
        } else {
            liveChatLayout.setVisibility(View.GONE);
        }
        // These helpers only hide views and never make one visible again.
        hideSupportIfEmpty();
        hidePrivacyPolicyIfEmpty();
        hideClearCacheIfDisabled();
        hideAppPluginIfDisabled();
    }

    /**
     * Reloads the active profile from the database and updates only its row in the list.
     */
    public final void refreshProfileItem() {
        // Without an active profile id there is no profile row to refresh.
        if (settingActivity.connectionInfo == null || settingActivity.connectionInfo.getActiveProfileId() == null) {
            return;
        }
        // The Long is unboxed after the null check, so the task captures a primitive id.
        long profileId = settingActivity.connectionInfo.getActiveProfileId();
        new BackgroundTask<Void, ProfileModel>() {
            @Override
            public ProfileModel doInBackground(Void... voids) {
                return ContentRepository.init(settingActivity).getProfile(profileId);
            }

            @Override
            public void onPostExecute(ProfileModel profile) {
                super.onPostExecute(profile);
                // A null profile or a detached fragment leaves the row unchanged.
                if (!isAdded() || profile == null || settingModels == null || adapter == null) {
                    return;
                }
                int index = updateProfileItem(profile);
                // Maps updateProfileItem's result to the matching notification: a change at the
                // found index, or an insert at 0 when the row was new.
                if (index != -1) {
                    adapter.notifyItemChanged(index);
                } else {
                    adapter.notifyItemInserted(0);
                }
            }
        }.execute();
    }

    /**
     * Opens SettingsFragmentActivity for the chosen row, passing its tag as req_tag, its label as
     * req_name and the host's connection info as extras.
     */
    public final void onSettingSelected(int req_tag, String settingName) {
        new StringBuilder("onSettingClick: ").append(req_tag);
        Intent mSettingIntent = new Intent(settingActivity, SettingsFragmentActivity.class);
        mSettingIntent.putExtra("req_tag", req_tag);
        mSettingIntent.putExtra("req_name", settingName);
        mSettingIntent.putExtra("connectionInfoModel", settingActivity.connectionInfo);
        startActivity(mSettingIntent);
    }

    private void hidePrivacyPolicyIfEmpty() {
        // The privacy row and its divider become INVISIBLE, keeping their space, when the URL is
        // null or empty; without a remote config nothing changes.
        if (remoteConfig != null && (remoteConfig.getWeb_privacy_policy() == null || remoteConfig.getWeb_privacy_policy().equals(""))) {
            privacyPolicyLayout.setVisibility(View.INVISIBLE);
            privacyLineView.setVisibility(View.INVISIBLE);
        }
    }

    private void hideSupportIfEmpty() {
        // Hides the support row and its divider only when all four contact fields are empty; a
        // single filled field keeps them shown.
        if (remoteConfig != null && remoteConfig.getSupport_email().equals("") && remoteConfig.getSupport_whatsapp().equals("")
                && remoteConfig.getSupport_skype().equals("") && remoteConfig.getSupport_telegram().equals("")) {
            supportLineView.setVisibility(View.INVISIBLE);
            supportUsLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void hideClearCacheIfDisabled() {
        // Same string flag as the grid: any value other than "true" in any case, including null,
        // removes the clear-cache row and its divider.
        if (remoteConfig != null && (remoteConfig.getClear_catch() == null || !remoteConfig.getClear_catch().equalsIgnoreCase("true"))) {
            clearCacheLayout.setVisibility(View.GONE);
            clearCacheView.setVisibility(View.GONE);
        }
    }

    private void hideAppPluginIfDisabled() {
        // Only the plugin layout is removed; no divider view is bound for it.
        if (remoteConfig != null && !remoteConfig.isApp_external_plugin()) {
            appPluginLayout.setVisibility(View.GONE);
        }
    }
}
