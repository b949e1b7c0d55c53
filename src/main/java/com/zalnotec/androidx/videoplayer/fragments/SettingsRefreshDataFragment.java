/*
 * Shows a settings screen of buttons that each re-download one kind of content by starting
 * FetchDataActivity with refresh extras. The host activity is taken in onCreate, and onCreateView
 * reads its connection info and sets the static isAccessAllowed flag. That flag both shows or
 * removes the 24/7 button and decides whether "24_7" joins the refresh-all queue. Each click is
 * mapped to a media type string for the launched activity. Refresh-all instead starts with "live"
 * and passes the other types as a pending list.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import java.util.ArrayList;

import unnamed.BackgroundTask;
import unnamed.DataCallback;

public class SettingsRefreshDataFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsRefreshDataFra";
    public static final String ARG_REQ_TAG = "req_tag";

    /**
     * Static, so the value written by the most recent onCreateView is shared by every instance and
     * read again later in refreshAll's onPostExecute.
     */
    public static boolean isAccessAllowed;
    public static DataCallback dataCallback;

    public String requestTag;
    /**
     * Set by a cast in onCreate, so the fragment must be hosted by a SettingsFragmentActivity; it
     * is used by the view setup and every launch below.
     */
    public SettingsFragmentActivity activity;

    public ConnectionInfoModel connectionInfo;

    public SplashSubBtnTextView clearLiveTv247Button, liveTvButton, clearMovieButton, clearSeriesButton, clearTvGuideButton, clearAllButton;

    public Dialog progressDialog;

    public SettingsRefreshDataFragment() {
        // Required empty public constructor
    }

    /**
     * The tag goes into the arguments bundle rather than a field so it survives when the framework
     * recreates the fragment through the empty constructor.
     */
    public static SettingsRefreshDataFragment newInstance(String param1) {
        SettingsRefreshDataFragment fragment = new SettingsRefreshDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity type.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_refresh_data, container, false);
        // Depends on activity having been set in onCreate, which always runs before onCreateView.
        connectionInfo = activity.connectionInfo;
        // Must be computed before initViews, which reads it to decide the 24/7 button's
        // visibility.
        isAccessAllowed = FetchDataActivity.isCodeMode(connectionInfo);
        initViews(view);
        loadData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from dismissing or cancelling is caught and printed so teardown carries
        // on.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
       Called when view components are to be initialized
   */
    private void initViews(View view) {
        clearLiveTv247Button = view.findViewById(R.id.text_clearlivetv247);
        liveTvButton = view.findViewById(R.id.text_clearlivetv);
        clearMovieButton = view.findViewById(R.id.text_clearmovie);
        clearSeriesButton = view.findViewById(R.id.text_clearseries);
        clearTvGuideButton = view.findViewById(R.id.text_cleartvguide);
        clearAllButton = view.findViewById(R.id.text_clearall);
        // Each button gets a label, centred gravity, an icon and a size; the dimension is a float
        // in pixels, and the int cast drops the fraction.
        clearAllButton.setButton(activity.getString(R.string.refresh_all), Gravity.CENTER, R.drawable.ic_refresh_white_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearTvGuideButton.setButton(activity.getString(R.string.refresh_epg), Gravity.CENTER, R.drawable.new_ic_epg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearSeriesButton.setButton(activity.getString(R.string.refresh_show), Gravity.CENTER, R.drawable.new_ic_series,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearMovieButton.setButton(activity.getString(R.string.refresh_movie), Gravity.CENTER, R.drawable.new_ic_movies,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        liveTvButton.setButton(activity.getString(R.string.refresh_live_data), Gravity.CENTER, R.drawable.new_ic_tv,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        clearLiveTv247Button.setButton(activity.getString(R.string.refresh_live_data247), Gravity.CENTER, R.drawable.ic_247_video_white_24dp,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        liveTvButton.setOnClickListener(this);
        clearMovieButton.setOnClickListener(this);
        clearSeriesButton.setOnClickListener(this);
        clearTvGuideButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        clearLiveTv247Button.setOnClickListener(this);
        // GONE removes the 24/7 button from layout entirely, so the remaining buttons close up the
        // space.
        if (isAccessAllowed) {
            clearLiveTv247Button.setVisibility(View.VISIBLE);
        } else {
            clearLiveTv247Button.setVisibility(View.GONE);
        }
    }

    private void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The live TV and EPG buttons share one case and both launch with "live"; ids with no case
        // are ignored.
        switch (v.getId()) {
            case R.id.text_clearlivetv247:
                startFetchActivity("24_7");
                break;
            case R.id.text_clearlivetv:
            case R.id.text_cleartvguide:
                startFetchActivity("live");
                break;
            case R.id.text_clearmovie:
                startFetchActivity("movie");
                break;
            case R.id.text_clearseries:
                startFetchActivity("series");
                break;
            case R.id.text_clearall:
                refreshAll();
                break;

        }
    }

    /**
     * Despite its name, the parameter carries any media type string, such as "movie" or "24_7".
     */
    private void startFetchActivity(String live) {
        Intent intent = new Intent(activity, FetchDataActivity.class);
        // Every launch from this screen sends the same refresh and from-settings flags; only
        // media_type differs.
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", live);
        intent.putExtra("isfromsetting", true);
        intent.putExtra("isrefresh", true);
        activity.startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    public final void refreshAll() {
        // The background step returns null at once, so all the work happens in onPostExecute.
        new BackgroundTask<Void, Void>() {
            @Override
            @SuppressLint("StaticFieldLeak")
            public Void doInBackground(Void... params) {

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The pending types follow the first fetch of "live". For example, with access
                // allowed the list is movie, series, 24_7; without it, the list is only movie and
                // series.
                ArrayList<String> pending_refresh_all_media_types = new ArrayList<>();
                pending_refresh_all_media_types.add("movie");
                pending_refresh_all_media_types.add("series");
                if (isAccessAllowed) {
                    pending_refresh_all_media_types.add("24_7");
                }
                Intent intent = new Intent(activity, FetchDataActivity.class);
                // Reads the host's connectionInfo directly, which is the same object that
                // onCreateView copied into the field.
                intent.putExtra("connectionInfoModel", activity.connectionInfo);
                intent.putExtra("isfromsetting", true);
                intent.putExtra("fromMain", true);
                intent.putExtra("media_type", "live");
                intent.putExtra("isrefresh", true);
                intent.putStringArrayListExtra("pending_refresh_all_media_types", pending_refresh_all_media_types);
                activity.startActivity(intent);
            }
        }.execute();
    }
}
