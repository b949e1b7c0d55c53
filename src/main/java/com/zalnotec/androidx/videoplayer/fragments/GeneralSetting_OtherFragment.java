/*
 * Shows a settings page of on/off rows for aspect handling, OK-to-play and an optional Massive
 * section, each read from and written back to the app's shared preference manager. onCreate takes
 * the hosting settings activity and its connection info. onCreateView inflates the layout and
 * calls bindViews, which sets each row's selected state and decides which rows are visible. Clicks
 * arrive in onClick, which flips the matching preference and mirrors the new value on the row's
 * selected state. Analytics events are logged when the view is built and on every click.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.DeviceInfoKt;
import unnamed.CommonMethods;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

public class GeneralSetting_OtherFragment extends Fragment implements View.OnClickListener {
    public static final String tag = "GSetting_OtherFrag";
    public SettingGeneralActivity activity;
    public LinearLayout aspectLayout, okToPlayLayout, brightDataLayout, massiveLayout;
    public static final String mediaType = "media_type";
    public boolean enabled;
    public View brightSdkLabel, massiveLabel;
    public TextView massiveText;
    public ConnectionInfoModel connectionInfo;

    public GeneralSetting_OtherFragment newInstance() {
        GeneralSetting_OtherFragment f = new GeneralSetting_OtherFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the fragment to be hosted by SettingGeneralActivity, or it throws
        // ClassCastException; connectionInfo is read from that host only once, at creation.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_general_other, container, false);
        bindViews(v);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET OTHER");
        return v;
    }

    /**
     * Looks up every row and label and registers this fragment as their click listener. The aspect
     * and OK-to-play rows then take their selected state from the stored preference, so the
     * checked look reflects the saved setting each time the view is rebuilt.
     */
    private void bindViews(View v) {
        aspectLayout = v.findViewById(R.id.ll_aspect);
        okToPlayLayout = v.findViewById(R.id.llOkToPlay);
        brightDataLayout = v.findViewById(R.id.llBrightData);
        massiveLayout = v.findViewById(R.id.llMassiveData);
        brightSdkLabel = v.findViewById(R.id.txtBrightSdkLabel);
        massiveText = v.findViewById(R.id.txtMassiveText);
        massiveLabel = v.findViewById(R.id.txtMassiveLabel);

        aspectLayout.setOnClickListener(this);
        okToPlayLayout.setOnClickListener(this);
        brightDataLayout.setOnClickListener(this);
        massiveLayout.setOnClickListener(this);

        aspectLayout.setSelected(MyApplication.getInstance().getPrefManager().isAspectEnabled());
        okToPlayLayout.setSelected(MyApplication.getInstance().getPrefManager().isOkToPlayEnabled());
        // The OK-to-play row is offered only when CommonMethods reports a television device;
        // elsewhere it is removed from layout with GONE, though its selected state was still set
        // above.
        if (CommonMethods.isTelevision(MyApplication.getContext())) {
            okToPlayLayout.setVisibility(View.VISIBLE);
        } else {
            okToPlayLayout.setVisibility(View.GONE);
        }
        // Bright Data options stay hidden
        brightSdkLabel.setVisibility(View.GONE);
        brightDataLayout.setVisibility(View.GONE);

        // When Massive is unavailable, both its label and its row are hidden. When it is
        // available, the row's selection and text follow whether Massive is currently active, so
        // the text describes what toggling would do.
        if (UtilMethods.isMassiveAvailable(activity)) {
            massiveLabel.setVisibility(View.VISIBLE);
            if (UtilMethods.isMassiveActive(activity)) {
                massiveLayout.setSelected(true);
                massiveText.setText("Resume advertisements by disabling Massive ");
            } else {
                massiveLayout.setSelected(false);
                massiveText.setText("Remove advertisements by enabling Massive");
            }
        } else {
            massiveLabel.setVisibility(View.GONE);
            massiveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Logs every click before dispatch, including clicks on rows that have no handling below.
        DeviceInfoKt.getAnalytics().logEvent(view, this);
        // Each toggle reads the current preference and writes its opposite, so the stored value,
        // not the row's selected flag, decides the new state. The row is then re-selected to match
        // and a toast names the result.
        if (view.getId() == R.id.ll_aspect) {
            if (MyApplication.getInstance().getPrefManager().isAspectEnabled()) {
                MyApplication.getInstance().getPrefManager().setAspectEnabled(false);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_aspect_disable), Toast.LENGTH_SHORT).show();
                aspectLayout.setSelected(false);
            } else {
                MyApplication.getInstance().getPrefManager().setAspectEnabled(true);
                aspectLayout.setSelected(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_aspect_enable), Toast.LENGTH_SHORT).show();
            }
        }

        if (view.getId() == R.id.llOkToPlay) {
            if (MyApplication.getInstance().getPrefManager().isOkToPlayEnabled()) {
                MyApplication.getInstance().getPrefManager().setOkToPlayEnabled(false);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_ok_play_disable), Toast.LENGTH_SHORT).show();
                okToPlayLayout.setSelected(false);
            } else {
                MyApplication.getInstance().getPrefManager().setOkToPlayEnabled(true);
                okToPlayLayout.setSelected(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_ok_play_enable), Toast.LENGTH_SHORT).show();
            }
        }

        if (view.getId() == R.id.llMassiveData) {
            UtilMethods.isMassiveActive(activity);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public final void optInHook() {}

    @OptIn(markerClass = UnstableApi.class)
    public final void optInCallback() {}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
