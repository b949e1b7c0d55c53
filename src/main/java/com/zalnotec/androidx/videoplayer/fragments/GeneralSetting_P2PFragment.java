/*
 * Shows the P2P streaming settings page: one P2P on/off row, a statistics block of upload,
 * download and HTTP byte counts, and an info line about connection limits. bindViews hides the
 * auto-update, auto-start and change rows that this layout also carries, sets the P2P row from
 * preferences and fills the byte counters through formatBytes. It then calls
 * fetchUserInfoIfNeeded, which reads the stored account record in a BackgroundTask and hands it in
 * onPostExecute to applyUserInfo; that method hides the P2P controls when the account allows one
 * connection. onClick toggles the P2P preferences and the row's selected state.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import java.text.DecimalFormat;

import unnamed.DeviceInfoKt;
import unnamed.AppConstants;
import unnamed.BackgroundTask;

public class GeneralSetting_P2PFragment extends Fragment implements View.OnClickListener {

    public SettingGeneralActivity activity;
    public LinearLayout autoStartLayout, autoChangeLayout, autoUpdateChannelLayout, autoUpdateEpgLayout,
            autoUpdateMovieLayout, autoUpdateShowsLayout, manualChangeLayout, p2pStaticsLayout, p2pLayout;
    public TextView p2pInfoText;
    public RecyclerView backgroundRecycler;
    public static final String mediaType = "media_type";
    public static final String universalSearchHistory = "UniversalSearchHistory";

    public boolean enabled;
    public ConnectionInfoModel connectionInfo;
    public View p2pRadio, p2pState1Layout, p2pState2Layout, p2pStateLayout;
    public TextView uploadText, downloadText, httpText;


    public GeneralSetting_P2PFragment newInstance() {
        GeneralSetting_P2PFragment f = new GeneralSetting_P2PFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a SettingGeneralActivity host; connectionInfo is taken from it once and is later
        // used by fetchUserInfoIfNeeded and the background read.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(v);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET P2P");
        return v;
    }

    private void bindViews(final View v) {
        autoStartLayout = v.findViewById(R.id.ll_auto_start);
        autoChangeLayout = v.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = v.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = v.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = v.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = v.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = v.findViewById(R.id.ll_manual_change);
        p2pStaticsLayout = v.findViewById(R.id.ll_p2p_statics);
        p2pLayout = v.findViewById(R.id.ll_p2p);
        p2pStateLayout = v.findViewById(R.id.ll_p2pstate);
        p2pState2Layout = v.findViewById(R.id.ll_p2pstate2);
        p2pState1Layout = v.findViewById(R.id.ll_p2pstate1);
        p2pRadio = v.findViewById(R.id.iv_p2pradio);
        p2pInfoText = v.findViewById(R.id.txtp2pinfotext);
        backgroundRecycler = v.findViewById(R.id.recycler_background);
        uploadText = v.findViewById(R.id.uploadp2p);
        downloadText = v.findViewById(R.id.downloadp2p);
        httpText = v.findViewById(R.id.httpTextView);

        // Of the rows in this layout, only the P2P row and its statistics block stay visible; all
        // the others are hidden here.
        autoChangeLayout.setVisibility(View.GONE);
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);

        p2pLayout.setOnClickListener(this);
        p2pLayout.setVisibility(View.VISIBLE);

        p2pStaticsLayout.setVisibility(View.VISIBLE);

        new StringBuilder().append("bindView: getp2penabled :").append(MyApplication.getInstance().getPrefManager().isP2pEnabled());
        new StringBuilder().append("bindView: getP2PSETTING_DEFAULT :").append(MyApplication.getInstance().getPrefManager().getP2pSettingDefault());
        // Selection first mirrors whether P2P is enabled, and the row takes focus when it is.
        if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
            p2pLayout.setSelected(true);
            p2pLayout.requestFocus();
        } else {
            p2pLayout.setSelected(false);
        }

        // While the configured flag is unset (onClick sets it on any P2P click), the stored
        // default overrides the selection made above, and the row takes focus either way.
        if (!MyApplication.getInstance().getPrefManager().isP2pConfigured()) {
            p2pLayout.setSelected(MyApplication.getInstance().getPrefManager().getP2pSettingDefault());
            p2pLayout.requestFocus();
        }

        // Within this class, updateDataUsage is called only from here, so the counters show the
        // totals stored when the view was built.
        updateDataUsage();

        fetchUserInfoIfNeeded();

    }

    public final void fetchUserInfoIfNeeded() {
        // Skips the fetch when there is no connection or FetchDataActivity classifies it as code
        // mode; the info text and P2P controls then keep their layout defaults.
        if (connectionInfo != null && !FetchDataActivity.isCodeMode(connectionInfo)) {
            loadUserInfo();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadUserInfo() {
        // doInBackground reads the user record for the connection's uid through ContentRepository
        // and keeps it in the task's field. onPostExecute then passes it, possibly null, to
        // applyUserInfo via onUserInfoLoaded.
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository initDb = ContentRepository.init(getSettingActivity(GeneralSetting_P2PFragment.this));
                userInfo = initDb.getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                GeneralSetting_P2PFragment.onUserInfoLoaded(GeneralSetting_P2PFragment.this, userInfo);
            }
        }.execute();
    }

    public static void onUserInfoLoaded(GeneralSetting_P2PFragment fragment, XstreamUserInfoModel model) {
        fragment.applyUserInfo(model);
    }

    /**
     * A null model or a null max connection falls back to "N/A", which leaves the layout
     * unchanged. Only a value equal to "1", ignoring case, counts as limited: "2" or "10" keep the
     * controls visible, while "1" replaces the info text and hides the radio and all three state
     * layouts.
     */
    public final void applyUserInfo(XstreamUserInfoModel userInfo) {
        String maxConnection = "N/A";
        if (userInfo != null && userInfo.getMax_connection() != null) {
            maxConnection = userInfo.getMax_connection();
        }

        if (maxConnection != null && !maxConnection.contains("N/A")) {
            boolean limited = maxConnection.equalsIgnoreCase("1");
            if (limited) {
                p2pInfoText.setText("You should have minimum 2 connections in order to start P2P.");
                p2pRadio.setVisibility(View.GONE);
                p2pState2Layout.setVisibility(View.GONE);
                p2pState1Layout.setVisibility(View.GONE);
                p2pStateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binary byte sizes used as divisors by formatBytes, each 1024 times the next. The L suffix on
     * the first factor keeps the products in long arithmetic, since 1024 to the fourth power
     * exceeds the int range.
     */
    public static final long bytesPerTerabyte = 1024L * 1024 * 1024 * 1024;
    public static final long bytesPerGigabyte = 1024L * 1024 * 1024;
    public static final long bytesPerMegabyte = 1024L * 1024;
    public static final long bytesPerKilobyte = 1024L;

    /**
     * Returns "0 MB" for zero or negative counts. Otherwise the loop takes the first divisor,
     * largest first, that the count reaches, and formats with the unit at the same index. Because
     * the last divisor is 1, any positive count matches, so ret is always set before the return.
     */
    public static String formatBytes(final long numBytes) {

        long[] values = {
                bytesPerTerabyte, bytesPerGigabyte, bytesPerMegabyte, bytesPerKilobyte, 1L
        };
        String[] units = new String[]{"PB", "TB", "GB", "MB", "KB"};

        if (numBytes < 1L) {
            return "0 MB";
        }
        String ret = null;
        for (int i = 0; i < 5; i++) {
            if (numBytes >= values[i]) {
                ret = formatSize(numBytes, values[i], units[i]);
                break;
            }
        }
        return "" + ret;
    }

    /**
     * Divides only when the divisor exceeds 1, then formats with grouping separators and at most
     * one decimal. For example, 1536 with divisor 1024 gives 1.5, and 1,610,612,736 with divisor
     * 1073741824 also gives 1.5.
     */
    private static String formatSize(final long bytes, final long divideBy, final String unitName) {
        double result = divideBy > 1 ? (double) bytes / divideBy : bytes;
        return new DecimalFormat("#,##0.#")
                .format(result) + " " + unitName;
    }

    @Override
    public void onClick(View view) {
        // Both branches mark P2P as configured, so later bindViews calls show the enabled flag
        // instead of the default. Enabling also resets the P2P mode to
        // AppConstants.P2P_SETTING_DEFAULT before activating.
        if (view.getId() == R.id.ll_p2p) {
            if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
                MyApplication.getInstance().getPrefManager().setP2pConfigured(true);
                MyApplication.getInstance().getPrefManager().setP2pActive(false);
                p2pLayout.setSelected(false);
                Toast.makeText(activity, "P2P Stream Disabled", Toast.LENGTH_SHORT).show();
            } else {
                MyApplication.getInstance().getPrefManager().setP2pConfigured(true);
                MyApplication.getInstance().getPrefManager().setP2pMode(AppConstants.P2P_SETTING_DEFAULT);
                MyApplication.getInstance().getPrefManager().setP2pActive(true);
                p2pLayout.setSelected(true);
                Toast.makeText(activity, "P2P Stream Enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static accessor that the anonymous BackgroundTask uses to reach the host activity as the
     * repository context.
     */
    public static SettingGeneralActivity getSettingActivity(GeneralSetting_P2PFragment generalSetting_p2PFragment) {
        return generalSetting_p2PFragment.activity;
    }

    /**
     * Fills the three statistics fields from byte totals stored in preferences, each passed
     * through formatBytes.
     */
    public final void updateDataUsage() {
        // Obtain traffic info
        long uploadTxtBytes = MyApplication.getInstance().getPrefManager().getUploadBytes();
        uploadText.setText(formatBytes(uploadTxtBytes));

        long httpBytes = MyApplication.getInstance().getPrefManager().getHttpBytes();
        httpText.setText(formatBytes(httpBytes));

        long downloadTxtBytes = MyApplication.getInstance().getPrefManager().getDownloadBytes();
        downloadText.setText(formatBytes(downloadTxtBytes));
    }


}
