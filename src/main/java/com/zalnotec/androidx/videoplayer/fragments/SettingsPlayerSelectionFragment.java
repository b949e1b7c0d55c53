/*
 * Lets the user pick which player handles each kind of content (live TV, movies, series, EPG,
 * prime video, cloud time shift, catch-up and 24/7) and stores each choice in the app's preference
 * manager. When the view is created it binds the rows, shows the stored choices as labels, and
 * hides rows based on remote config and connection mode. Tapping a row loads the external players
 * from the content repository on a background task, then opens a popup of options anchored to that
 * row. Picking an option writes it to the preference for that row and relabels the row. The host
 * is captured in onCreate and must be a SettingsFragmentActivity, because the view setup reads its
 * header, connection info and remote config.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.PopupMenuAdapter;

/**
 * Settings fragment that is also the click listener for every row and for the reset and back
 * buttons, so one onClick handles all of them by view id.
 */
public class SettingsPlayerSelectionFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Host activity, set in onCreate by casting getActivity(); a host of any other type throws
     * ClassCastException there.
     */
    public SettingsFragmentActivity activity;
    /**
     * Holds the current popup so that showExternalPlayerPopup can dismiss it before opening
     * another, and so the selection callback can close it.
     */
    public PopupWindow popupWindow;
    public static final String TAG = "SettingsPlayerSelection";
    public String mParam1;
    public String mParam2;
    /**
     * Each row TextView is both a click target and the label for the stored player; the popup
     * callback finds the preference to write by comparing the tapped view's reference against
     * these fields.
     */
    public TextView movieTv, seriesTv, liveTv, epgTv, resetButton, backButton, primeVideoTv, cloudTimeShiftTv, catchupTv, tv247;
    /**
     * Row containers whose visibility is switched by remote config or connection mode.
     */
    public LinearLayout cloudTimeShiftLayout,primeVideoLayout,layout247,catchupLayout;
    /**
     * Copied from the host in updateSummaries and forwarded when the header's p2pView opens
     * another settings screen.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments go through newInstance instead.
     */
    public SettingsPlayerSelectionFragment() {
    }

    public static SettingsPlayerSelectionFragment newInstance(String param1, String param2) {
        SettingsPlayerSelectionFragment fragment = new SettingsPlayerSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast here, before onCreateView runs, because findViews needs activity.headerView and
        // updateSummaries needs activity.connectionInfo.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_player_selection, container, false);
        // findViews must run first: updateSummaries and updateCloudTimeShiftVisibility dereference
        // the fields it assigns.
        findViews(view);
        updateSummaries();
        updateCloudTimeShiftVisibility();
        // Show the catch-up row only when the remote config enables it
        if (UtilMethods.isCatchupEnabled(MyApplication.getRemoteConfig())) {
            catchupLayout.setVisibility(View.VISIBLE);
        } else {
            catchupLayout.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Looks up all rows and containers, routes their clicks to onClick, and wires the host
     * header's p2pView.
     */
    private void findViews(View view) {
        liveTv = view.findViewById(R.id.ps_tv_live_tv);
        movieTv = view.findViewById(R.id.ps_tv_movie);
        seriesTv = view.findViewById(R.id.ps_tv_series);
        epgTv = view.findViewById(R.id.ps_tv_epg);
        primeVideoTv = view.findViewById(R.id.ps_tv_prime_video);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        cloudTimeShiftTv = view.findViewById(R.id.ps_tv_cloudtimeshift);
        catchupTv = view.findViewById(R.id.ps_tv_catchup);
        tv247 = view.findViewById(R.id.ps_tv__247);
        cloudTimeShiftLayout = view.findViewById(R.id.ll_tv_cloudtimeshift);
        primeVideoLayout = view.findViewById(R.id.ll_tv_prime_video);
        layout247 = view.findViewById(R.id.ll_tv_247);
        catchupLayout=view.findViewById(R.id.ll_tv_catchup);
        liveTv.setOnClickListener(this);
        movieTv.setOnClickListener(this);
        seriesTv.setOnClickListener(this);
        epgTv.setOnClickListener(this);
        primeVideoTv.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cloudTimeShiftTv.setOnClickListener(this);
        catchupTv.setOnClickListener(this);
        tv247.setOnClickListener(this);
        // The click opens a new SettingsFragmentActivity with req_tag 5, the player-selection
        // request name and the current connection info; connectionInfo is already set because
        // updateSummaries runs right after findViews.
        activity.headerView.p2pView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", 5);
            intent.putExtra("req_name", AppConstants.PLAYER_SELECTION_REQ);
            intent.putExtra("isFromPlayerSelection", true);
            intent.putExtra("connectionInfoModel", connectionInfo);
            startActivity(intent);
        });

    }

    /**
     * Labels each row from its stored preference through UtilMethods.getPlayerLabel, the same
     * mapping the popup uses after a pick, so a row reads the same before and after a restart.
     */
    private void updateSummaries() {
        connectionInfo = activity.connectionInfo;
        liveTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getPlayerForLiveTv()));
        movieTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getPlayerForMovie()));
        seriesTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getPlayerForSeries()));
        epgTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getEpgTvPlayer()));
        primeVideoTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getPrimeVideoPlayer()));
        cloudTimeShiftTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getCloudTimeShiftPlayer()));
        catchupTv.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getCatchupPlayer()));
        tv247.setText(UtilMethods.getPlayerLabel(activity, MyApplication.getInstance().getPrefManager().getPlayerFor247()));
        // The 24/7 row appears only when FetchDataActivity.isCodeMode accepts the connection;
        // otherwise it is removed from layout with GONE.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            layout247.setVisibility(View.VISIBLE);
        } else {
            layout247.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_reset:
                resetSettings();
                break;
            case R.id.ps_tv_prime_video:
            case R.id.ps_tv_live_tv:
            case R.id.ps_tv_movie:
            case R.id.ps_tv_series:
            case R.id.ps_tv_epg:
            case R.id.ps_tv_cloudtimeshift:
            case R.id.ps_tv_catchup:
            case R.id.ps_tv__247:
                // All eight rows share this path; the tapped view is passed on as the popup
                // anchor, which also tells the callback which preference to write.
                loadExternalPlayers(view);
                break;
            case R.id.tv_btn_back:
                activity.finish();
                break;
        }
    }

    /**
     * Writes AppConstants.NONE to all eight player preferences and sets each label to NONE
     * directly, not through getPlayerLabel. The chosen flags that the popup sets are left as they
     * are.
     */
    public final void resetSettings() {
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setPlayerForMovie(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setPlayerForSeries(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setEpgPlayer(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setPrimeVideoPlayer(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setCatchupPlayer(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setCloudTimeShiftPlayer(AppConstants.NONE);
        MyApplication.getInstance().getPrefManager().setPlayerFor247(AppConstants.NONE);
        liveTv.setText(AppConstants.NONE);
        movieTv.setText(AppConstants.NONE);
        seriesTv.setText(AppConstants.NONE);
        epgTv.setText(AppConstants.NONE);
        primeVideoTv.setText(AppConstants.NONE);
        catchupTv.setText(AppConstants.NONE);
        cloudTimeShiftTv.setText(AppConstants.NONE);
        tv247.setText(AppConstants.NONE);
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(final View anchorView) {
        // doInBackground stores the repository's player list in a field of this anonymous task,
        // and onPostExecute hands that field to the popup.
        new BackgroundTask<Void, Void>() {

            public List<ExternalPlayerModel> playerList;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The fragment may have been detached, or the host may be closing, by the time the
                // query returns; in that case no popup is shown.
                if (!SettingsPlayerSelectionFragment.this.isAdded() || activity == null || activity.isFinishing()) {
                    return;
                }
                showExternalPlayerPopup(anchorView, playerList);
            }

            @Override
            public Void doInBackground(Void... voids) {
                playerList = ContentRepository.init(getHostActivity(SettingsPlayerSelectionFragment.this)).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Builds the option list in a fixed order: NONE, internal, external, each external player's
     * package name, then the close label. For example, two stored players give six entries, with
     * close at index 5.
     */
    public final void showExternalPlayerPopup(final View anchorView, final List<ExternalPlayerModel> mExternalList) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater
                .inflate(R.layout.layout_popup, null);
        RecyclerView popupRecyclerview = popupView.findViewById(R.id.recycler_popup);
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // The fourth argument makes the popup focusable so it takes key and touch focus. The
        // WRAP_CONTENT height is replaced below once the content is measured.
        popupWindow = new PopupWindow(popupView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        final List<String> options = new ArrayList<>();
        options.add(AppConstants.NONE);
        options.add(AppConstants.PLAYER_OPTION_INTERNAL);
        options.add(AppConstants.PLAYER_OPTION_EXTERNAL);
        // A null list from the repository is treated like an empty one, leaving only the three
        // fixed options and close.
        if (mExternalList != null) {
            for (int i = 0; i < mExternalList.size(); i++) {
                options.add(mExternalList.get(i).getPlayer_package_name());
            }
        }
        options.add(activity.getString(R.string.popup_close));

        // Looks up the picked string by its adapter position in options, so the adapter must keep
        // the order of that list.
        PopupMenuAdapter popupAdapter = new PopupMenuAdapter(activity, options, (holder, position) -> {
            String option = options.get(position);
            if (anchorView instanceof TextView) {
                // Picking the close entry stores nothing and leaves the label unchanged. Any
                // option whose text equals the close label is handled the same way.
                if (!option.equals(getHostActivity(SettingsPlayerSelectionFragment.this).getString(R.string.popup_close))) {
                    // Live TV and EPG also set the player-chosen flag, movies, series and catch-up
                    // set their own chosen flags, and prime video, cloud time shift and 24/7 set
                    // none.
                    if (anchorView == getLiveTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(option);
                        MyApplication.getInstance().getPrefManager().setPlayerChosen(true);
                    } else if (anchorView == getMovieTv(SettingsPlayerSelectionFragment.this)) {
                        new StringBuilder().append("onClick: ps_tv_movie: ").append(option);
                        MyApplication.getInstance().getPrefManager().setPlayerForMovie(option);
                        MyApplication.getInstance().getPrefManager().setMovieChosen(true);
                    } else if (anchorView == getSeriesTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setPlayerForSeries(option);
                        MyApplication.getInstance().getPrefManager().setSeriesChosen(true);
                    } else if (anchorView == getEpgTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setEpgPlayer(option);
                        MyApplication.getInstance().getPrefManager().setPlayerChosen(true);
                    } else if (anchorView == getPrimeVideoTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setPrimeVideoPlayer(option);
                    } else if (anchorView == getCloudTimeShiftTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setCloudTimeShiftPlayer(option);
                    } else if (anchorView == getCatchupTv(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setCatchupPlayer(option);
                        MyApplication.getInstance().getPrefManager().setCatchupChosen(true);
                    } else if (anchorView == getTv247(SettingsPlayerSelectionFragment.this)) {
                        MyApplication.getInstance().getPrefManager().setPlayerFor247(option);
                    }
                }
                // Relabels only the tapped row, through the same getPlayerLabel mapping used by
                // updateSummaries.
                if (!option.equals(getHostActivity(SettingsPlayerSelectionFragment.this).getString(R.string.popup_close))) {
                    ((TextView) anchorView).setText(UtilMethods.getPlayerLabel(getHostActivity(SettingsPlayerSelectionFragment.this), option));

                }
            }
            // Dismisses the popup after every tap, including close, through the field that holds
            // the popup just created.
            getPopupWindow(SettingsPlayerSelectionFragment.this).dismiss();

        });
        popupRecyclerview.setAdapter(popupAdapter);

        if (popupWindow != null) {
            if (anchorView != null) {
                // Get the position of the anchor view on the screen
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                // Get the height of the screen
                int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

                // Calculate the available space below and above the anchor view
                int spaceBelow = screenHeight - (location[1] + anchorView.getHeight());
                int spaceAbove = location[1];

                // Measure the popup view content
                popupView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
                int popupHeight = popupView.getMeasuredHeight();

                // Check if the popup does not fit below and there is more room above
                if (popupHeight > spaceBelow && spaceAbove > spaceBelow) {
                    // Show the popup above the anchor view
                    int remainingHeight = Math.min(popupHeight, spaceAbove);

                    // Adjust the height of the popup to fit the available space above
                    popupWindow.setHeight(remainingHeight);


                    // Position the popup above the anchor view
                    int xOffset = 0;
                    // showAsDropDown places the top at the anchor's bottom plus yOffset: 860 - (60
                    // + 500) = 300, so the popup spans 300 to 800 and ends at the anchor's top
                    // edge.
                    int yOffset = -(anchorView.getHeight() + remainingHeight);
                    popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
                } else {
                    // Show the popup below the anchor view
                    int remainingHeight = Math.min(popupHeight, spaceBelow);
                    // Limit the height of the PopupWindow to the space below
                    popupWindow.setHeight(remainingHeight);

                    int xOffset = 0;
                    int yOffset = 0;
                    popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
                }
            }
        }
    }


    /**
     * Hides the cloud time shift row only when remote config is present and disables the feature.
     * A null config leaves the row as the layout defines it, and nothing here sets it back to
     * VISIBLE.
     */
    public final void updateCloudTimeShiftVisibility() {
        RemoteConfigModel remoteConfig = activity.remoteConfig;
        if (remoteConfig != null && !remoteConfig.isCloudTimeShift()) {
            cloudTimeShiftLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Static delegate to showExternalPlayerPopup with the same arguments.
     */
    public static void showPlayerPopup(SettingsPlayerSelectionFragment fragment, View anchorView, List<ExternalPlayerModel> externalList) {
        fragment.showExternalPlayerPopup(anchorView, externalList);
    }

    /**
     * Static accessors that return the fragment's fields; the popup callback uses them to reach
     * the host, the current popup and the row TextViews.
     */
    public static SettingsFragmentActivity getHostActivity(SettingsPlayerSelectionFragment fragment) {
        return fragment.activity;
    }

    public static PopupWindow getPopupWindow(SettingsPlayerSelectionFragment fragment) {
        return fragment.popupWindow;
    }

    public static TextView getLiveTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.liveTv;
    }

    public static TextView getTv247(SettingsPlayerSelectionFragment fragment) {
        return fragment.tv247;
    }

    public static TextView getPrimeVideoTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.primeVideoTv;
    }

    public static TextView getCatchupTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.catchupTv;
    }

    public static TextView getMovieTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.movieTv;
    }

    public static TextView getSeriesTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.seriesTv;
    }

    public static TextView getEpgTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.epgTv;
    }

    public static TextView getCloudTimeShiftTv(SettingsPlayerSelectionFragment fragment) {
        return fragment.cloudTimeShiftTv;
    }

    /**
     * Returns null until updateSummaries has copied the host's connection info.
     */
    public static ConnectionInfoModel getConnectionInfo(SettingsPlayerSelectionFragment fragment) {
        return fragment.connectionInfo;
    }

}
