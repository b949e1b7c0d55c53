/*
 * Shows one settings row that switches autostart on or off, backed by the stored autostart
 * preference. The layout's other rows are hidden when the views are bound. Switching off happens
 * at once. Switching on goes through `autostartHelper`'s dialog, and its boolean result arrives in
 * `setAutostartEnabled`, which updates both the preference and the row's selected state.
 * `onCreate` casts the host to `SettingGeneralActivity` and reads its `connectionInfo`, so the
 * fragment can only be hosted by that activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.DeviceInfoKt;
import unnamed.OverlayPermissionHelper;

public class GeneralSetting_AutostartFragment extends Fragment
        implements View.OnClickListener {
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public static final String MEDIA_TYPE = "media_type";
    public SettingGeneralActivity activity;
    public LinearLayout autoStartLayout;
    public LinearLayout autoChangeLayout;
    public LinearLayout updateChannelLayout;
    public LinearLayout updateEpgLayout;
    public LinearLayout updateMovieLayout;
    public LinearLayout updateShowsLayout;
    public LinearLayout manualChangeLayout;
    public RecyclerView backgroundRecycler;
    public boolean autoStartEnabled;
    /**
     * The helper gets a method reference rather than the activity itself. `getActivity` is
     * therefore called only when the helper needs it, not at field initialisation, when the
     * fragment is not yet attached and would return null.
     */
    public final OverlayPermissionHelper autostartHelper =
            new OverlayPermissionHelper(this, this::getActivity);
    public ConnectionInfoModel connectionInfo;

    /**
     * Result callback for the autostart permission dialog. The stored preference and the
     * highlighted state always end up equal to `enabled`. The toast is shown only on refusal, and
     * only while the fragment still has a context, since it may have detached before the dialog
     * answered.
     */
    public final void setAutostartEnabled(boolean enabled) {
        MyApplication.getInstance().getPrefManager().setAutostart(enabled);
        this.autoStartLayout.setSelected(enabled);
        if (!enabled && (this.getContext() != null)) {
            Toast.makeText(this.getContext(), R.string.autostart_permission_denied, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void bindViews(View view) {
        this.autoStartLayout = (LinearLayout) view.findViewById(R.id.ll_auto_start);
        this.autoChangeLayout = (LinearLayout) view.findViewById(R.id.ll_auto_change);
        this.updateChannelLayout = (LinearLayout) view.findViewById(R.id.ll_auto_updatechannel);
        this.updateEpgLayout = (LinearLayout) view.findViewById(R.id.ll_auto_update_epg);
        this.updateMovieLayout = (LinearLayout) view.findViewById(R.id.ll_auto_update_movie);
        this.updateShowsLayout = (LinearLayout) view.findViewById(R.id.ll_auto_update_shows);
        this.manualChangeLayout = (LinearLayout) view.findViewById(R.id.ll_manual_change);
        this.backgroundRecycler = (RecyclerView) view.findViewById(R.id.recycler_background);
    
        // The inflated layout holds several auto-update and change rows. Only the autostart row
        // stays visible, and only it gets a click listener.
        autoChangeLayout.setVisibility(View.GONE);
        updateChannelLayout.setVisibility(View.GONE);
        updateEpgLayout.setVisibility(View.GONE);
        updateMovieLayout.setVisibility(View.GONE);
        updateShowsLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);

        this.autoStartLayout.setOnClickListener(this);
        // The initial selected state copies the stored preference. The early return just skips the
        // false branch below.
        if (MyApplication.getInstance().getPrefManager().isAutostart()) {
            this.autoStartLayout.setSelected(true);
            return;
        }
        this.autoStartLayout.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        // Turning off needs no permission, so the preference is cleared and the row deselected
        // directly. Turning on writes nothing here. The preference changes only when the helper
        // calls back `setAutostartEnabled`.
        if (view.getId() == R.id.ll_auto_start) {
            if (MyApplication.getInstance().getPrefManager().isAutostart()) {
                MyApplication.getInstance().getPrefManager().setAutostart(false);
                this.autoStartLayout.setSelected(false);
                return;
            }
            this.autostartHelper.showAutostartPermissionDialog(this::setAutostartEnabled);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the host is any other activity. Only the current
        // `connectionInfo` reference is stored, so a later reassignment in the activity is not
        // seen here.
        this.activity = (SettingGeneralActivity) getActivity();
        this.connectionInfo = this.activity.connectionInfo;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView =
                layoutInflater.inflate(R.layout.fragment_settings_general, viewGroup, false);
        bindViews(onCreateView);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET AUTOSTART");
        return onCreateView;
    }

    /**
     * Instance method, so an existing fragment is needed to call it. It returns a separate new
     * fragment with an empty arguments bundle.
     */
    public GeneralSetting_AutostartFragment newInstance() {
        GeneralSetting_AutostartFragment gensetting_AutostartFragment = new GeneralSetting_AutostartFragment();
        gensetting_AutostartFragment.setArguments(new Bundle());
        return gensetting_AutostartFragment;
    }
}
