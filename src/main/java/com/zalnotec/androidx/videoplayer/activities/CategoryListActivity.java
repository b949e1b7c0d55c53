/*
 * Reads a connection and a media type from the launching intent and shows a category fragment for
 * them in a container. Before that, it may send the user once to an archive screen, based on a
 * remote-config switch and a flag saved per user and content type. One second after creation it
 * compares saved daily-refresh preferences with today's date string. If a refresh is due, it hands
 * off to the fetch screen and finishes itself. Key presses go to the hosted fragment first.
 * initData runs again after the archive screen closes or after a result with request code 1000,
 * and that rebuilds the fragment.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Calendar;
import java.util.HashMap;

import unnamed.DeviceInfoKt;
import androidx.annotation.Nullable;

public class CategoryListActivity extends BaseActivity {


    public static final String TAG = "CategoryListActivity";
    /**
     * Set by showFragment and read by onKeyDown, which forwards key events to it.
     */
    public Fragment currentFragment;
    public ConnectionInfoModel connectionInfo;
    public BaseModel seriesInfoModel;
    public String mediaType;
    public FragmentManager fragmentManager;
    public CategoryListActivity activity;
    public ProgressDialog progressDialog;
    public Calendar calendar;
    /**
     * True only while an archive screen launched by initData is open, so onRestart knows to
     * reload; clearArchiveFlag and onRestart set it back to false.
     */
    public boolean archiveLaunched = false;
    /**
     * Passed to the fragment's factory on every showFragment call.
     */
    public boolean skipCache = false;

    public FrameLayout adContainer;

    /**
     * Uses replace rather than add, so when initData runs again the new fragment takes the old
     * one's place instead of stacking on top of it; the fragment's class name is its tag.
     */
    private void showFragment() {
        currentFragment =
            LiveCategoryFragment.newInstance(connectionInfo, mediaType, null, skipCache);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        ft.commit();
    }

    /**
     * With no connection in the intent, nothing past the first reads happens: no fragment is
     * shown, and the delayed refresh check also does nothing. A null media type makes an equals
     * call below throw; the catch then clears the flag and the fragment is still shown.
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");

        seriesInfoModel = MyApplication.getInstance().getSeriesInfoModel();

        if (connectionInfo != null) {
            // Stores a static value on the fetch screen, derived from this connection, before any
            // screen is launched from here.
            FetchDataActivity.hasCodeLoginData = FetchDataActivity.isCodeMode(connectionInfo);
            try {
                RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                if (remoteConfigModel != null && remoteConfigModel.getStartup_archive_category() != null) {
                    // Only the text "true", in any case, turns the archive redirect on; any other
                    // value, a missing key or missing config takes the else branches and clears
                    // the flag.
                    if (remoteConfigModel.getStartup_archive_category().equalsIgnoreCase("true")) {
                        long uid = connectionInfo.getUid();
                        String archiveRequestTag = null;
                        // Live and EPG share the "live" flag; any other type, such as "24_7",
                        // leaves the tag null, so no archive screen opens.
                        if (mediaType.equals("live") || mediaType.equals("epg")) {
                            archiveRequestTag = "live";
                        } else if (mediaType.equals("movie")) {
                            archiveRequestTag = "movie";
                        } else if (mediaType.equals("series")) {
                            archiveRequestTag = "series";
                        }
                        // The saved flag is reset before launching, so the redirect happens once
                        // each time the flag is set for this uid and tag.
                        if (archiveRequestTag != null
                            && MyApplication.getInstance()
                            .getPrefManager()
                            .hasArchiveFlag(uid, archiveRequestTag)) {
                            MyApplication.getInstance()
                                .getPrefManager()
                                .resetArchiveFlag(uid, archiveRequestTag);
                            // Set before launching so that onRestart runs initData again when the
                            // user returns from the archive screen.
                            archiveLaunched = true;
                            // req_tag carries the raw media type, not the mapped tag; for EPG it
                            // sends "epg", not "live".
                            startActivity(new Intent(CategoryListActivity.this, ArchiveActivity.class)
                                    .putExtra("connectionInfoModel", connectionInfo)
                                    .putExtra("req_tag", mediaType));
                        }
                    } else {
                        clearArchiveFlag();
                    }
                } else {
                    clearArchiveFlag();
                }
            } catch (Exception e) {
                e.printStackTrace();
                clearArchiveFlag();
            }
            // Runs whether or not the archive screen was launched, so the fragment is already
            // there behind it.
            showFragment();
        }
    }

    /**
     * Needs a connection with a username; checkRefreshNeeded also reads mediaType, which initData
     * set.
     */
    private void checkRefreshOnDelay() {
        if (connectionInfo != null && connectionInfo.getUsername() != null) {
            checkRefreshNeeded();
        }
    }

    private void bindViews() {
        adContainer = findViewById(R.id.ad_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.activity_category_list);
        UtilMethods.applyFullscreen(this);

        DeviceInfoKt.getAnalytics().
            logEvent("ACTIVITY ", "CATEGORIES");

        bindViews();

        initData();

        // Logs the media type read in initData, so initData has to run before this line.
        DeviceInfoKt.getAnalytics().logEvent("CATEGORIES ", mediaType);

        // Deferred refresh check
        new Handler().postDelayed(this::checkRefreshOnDelay, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-init after returning from the archive screen
        if (archiveLaunched) {
            // Cleared before initData so that a later restart reloads only if another archive
            // screen was launched.
            archiveLaunched = false;
            initData();
        }
    }

    public final void clearArchiveFlag() {
        archiveLaunched = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the fragment handle the key first
        if (currentFragment instanceof com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment) {
            com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment frag =
                (com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment) currentFragment;
            // A key the fragment consumes stops here; otherwise the default activity handling gets
            // it.
            if (frag.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedCompat() {
        super.onBackPressedCompat();
        // Finishes the activity after the default back handling.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK (-1) or RESULT_CANCELED (0) reloads the data and
        // fragment; any other code or result is ignored.
        if (requestCode == 1000 && (resultCode == -1 || resultCode == 0)) {
            initData();
        }
    }

    /**
     * Sends the current connection and the value of isRefreshAll at call time. It finishes this
     * activity so back does not return to the stale category list.
     */
    public final void startFetchData(String media_type) {
        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", media_type);
        intent.putExtra("isrefresh", true);
        intent.putExtra("isrefreshall", isRefreshAll);

        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Set to true just before a full movie or series refresh; nothing in this class sets it back
     * to false.
     */
    public boolean isRefreshAll = false;

    /**
     * Builds today's date as a "dd-MMM-yyyy" string and compares it with the last saved update
     * date for the current media type. Each block requires a different mediaType value, and each
     * block makes at most one fetch call, so one check starts at most one fetch. For movies, with
     * daily update on: a saved date equal to today fetches only if refresh-all VOD is set, and
     * then as a full refresh; an empty or different date starts a normal fetch.
     */
    public final void checkRefreshNeeded() {

        // Created once and reused; each call moves it to the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());
        String date =
            String.valueOf(android.text.format.DateFormat.format("dd-MMM-yyyy", calendar));

        if (MyApplication.getInstance().getPrefManager().isUpdateDailyLive()
            && mediaType.equals("live") && (MyApplication.getInstance()
            .getPrefManager()
            .getLastChannelUpdateDate()
            .equals("") || !MyApplication.getInstance()
            .getPrefManager()
            .getLastChannelUpdateDate()
            .equals(date))) {
            startFetchData(mediaType);
        }

        // The 24/7 refresh also needs a non-blank selectedGroupName, on top of the daily flag and
        // a stale date.
        if (MyApplication.getInstance().getPrefManager().isUpdateDailyLive247()
            && mediaType.equals("24_7") && (MyApplication.getInstance()
            .getPrefManager()
            .getLastChannelUpdateDate247()
            .equals("") || !MyApplication.getInstance()
            .getPrefManager()
            .getLastChannelUpdateDate247()
            .equals(date))
            && !UtilMethods.isBlank(selectedGroupName)) {
            startFetchData(mediaType);
        }

        if (MyApplication.getInstance().getPrefManager().isUpdateDailyMovies() && mediaType.equals("movie")) {
            if (!MyApplication.getInstance()
                    .getPrefManager()
                    .getLastMoviesUpdateDate()
                    .equals("") && MyApplication.getInstance()
                    .getPrefManager()
                    .getLastMoviesUpdateDate()
                    .equals(date)) {
                if (MyApplication.getInstance().getPrefManager().isRefreshAllVod()) {
                    isRefreshAll = true;
                    startFetchData(mediaType);
                }
            } else {
                startFetchData(mediaType);
            }
        } else {
            // With daily movie updates off, the refresh-all VOD preference alone forces a full
            // refresh.
            if (mediaType.equals("movie")
                && MyApplication.getInstance().getPrefManager().isRefreshAllVod()) {
                isRefreshAll = true;
                startFetchData(mediaType);
            }
        }

        // Same branching as for movies, using the shows date and the refresh-all series
        // preference.
        if (MyApplication.getInstance().getPrefManager().isUpdateDailyShows() && mediaType.equals("series")) {
            if (!MyApplication.getInstance()
                    .getPrefManager()
                    .getLastShowsUpdateDate()
                    .equals("") && MyApplication.getInstance()
                    .getPrefManager()
                    .getLastShowsUpdateDate()
                    .equals(date)) {
                if (MyApplication.getInstance().getPrefManager().isRefreshAllSeries()) {
                    isRefreshAll = true;
                    startFetchData(mediaType);
                }
            } else {
                startFetchData(mediaType);
            }
        } else {
            if (mediaType.equals("series")
                && MyApplication.getInstance().getPrefManager().isRefreshAllSeries()) {
                isRefreshAll = true;
                startFetchData(mediaType);
            }
        }

        // EPG has no refresh-all variant; an empty or different saved EPG date is enough.
        if (MyApplication.getInstance().getPrefManager().isUpdateDailyEpg() && mediaType.equals("epg")
                && (MyApplication.getInstance()
                .getPrefManager()
                .getLastEpgUpdateDates()
                .equals("") || !MyApplication.getInstance()
                .getPrefManager()
                .getLastEpgUpdateDates()
                .equals(date))) {
            startFetchData(mediaType);
        }
    }

    public HashMap<String, String> paramMap;
    /**
     * Read only by the 24/7 refresh check, which skips the fetch when this is blank.
     */
    public String selectedGroupName;
}
