/*
 * Presents two mutually exclusive rows, `xstreamLayout` and `streamcreedLayout`, backed by one
 * boolean preference. True selects the first row and false the second. `onCreateView` binds the
 * views and then calls `updateSelection`. That order is required because `updateSelection` uses
 * the fields that `bindViews` sets. Clicks then move the selection and rewrite the preference, and
 * a tap on the row that is already selected only shows a toast.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.DeviceInfoKt;

public class GeneralSetting_CatchupSettingFragment extends Fragment
        implements View.OnClickListener {
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public static final String MEDIA_TYPE = "media_type";
    public LinearLayout xstreamLayout;
    public LinearLayout streamcreedLayout;
    public boolean catchupEnabled;
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;

    /**
     * Keeps exactly one row selected. A true `isXstreamEnabled` highlights `xstreamLayout`, and
     * any false value highlights `streamcreedLayout`.
     */
    private void updateSelection() {
        if (MyApplication.getInstance().getPrefManager().isXstreamEnabled()) {
            xstreamLayout.setSelected(true);
            streamcreedLayout.setSelected(false);
            return;
        }
        streamcreedLayout.setSelected(true);
        xstreamLayout.setSelected(false);
    }

    private void bindViews(View view) {
        xstreamLayout = (LinearLayout) view.findViewById(R.id.llxstream);
        streamcreedLayout = (LinearLayout) view.findViewById(R.id.llstreamcreed);
        this.xstreamLayout.setOnClickListener(this);
        this.streamcreedLayout.setOnClickListener(this);
    }

    /**
     * The decision reads each row's selected state rather than the preference, which relies on
     * `updateSelection` having synced them first. Example: with the preference true, tapping
     * `llstreamcreed` writes false and swaps the highlight, while tapping `llxstream` leaves
     * everything unchanged and shows a toast.
     */
    @Override
    public void onClick(View view) {
        DeviceInfoKt.getAnalytics().logEvent(view, this);
        int id = view.getId();
        // Any id other than the two rows falls through both checks and does nothing.
        if (id != R.id.llstreamcreed) {
            if (id == R.id.llxstream) {
                if (!xstreamLayout.isSelected()) {
                    MyApplication.getInstance().getPrefManager().setXstreamEnabled(true);
                    xstreamLayout.setSelected(true);
                    streamcreedLayout.setSelected(false);
                    return;
                }
                Toast.makeText(this.activity, "Oops, Xstream is already selected", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (!streamcreedLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setXstreamEnabled(false);
            streamcreedLayout.setSelected(true);
            xstreamLayout.setSelected(false);
        } else {
            Toast.makeText(this.activity, "Oops, Streamcreed is already selected", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = (SettingGeneralActivity) getActivity();
        // Casting fails with ClassCastException unless the host is `SettingGeneralActivity`.
        this.connectionInfo = this.activity.connectionInfo;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView =
                layoutInflater.inflate(R.layout.fragment_settings_general_catchup, viewGroup, false);
        bindViews(onCreateView);
        // Must come after `bindViews`, because it dereferences both layout fields.
        updateSelection();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET CATCHUP SET");
        return onCreateView;
    }

    public GeneralSetting_CatchupSettingFragment newInstance() {
        GeneralSetting_CatchupSettingFragment generalSetting_CatchupSettingFragment = new GeneralSetting_CatchupSettingFragment();
        generalSetting_CatchupSettingFragment.setArguments(new Bundle());
        return generalSetting_CatchupSettingFragment;
    }
}
