/*
 * Hosts the movie and series list screen. onCreate reads the connection, group, media type, season
 * and poster extras from the launching intent. It places a MovieSeriesListFragment in the fragment
 * container only when both the connection and the media type are present. When a poster URL is
 * given, a background task downloads it into posterDrawable, so that field stays null until the
 * task finishes. Key presses go first to the list fragment's handleDpadUp and fall through to the
 * base activity when it does not consume them.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;

public class MovieSeriesActivity extends BaseActivity {

    public static final String TAG = "MovieSeriesActivity";
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public ConnectionInfoModel connectionInfo;
    public BaseModel selectedGroupModel;
    public BaseModel seriesInfoModel;
    /**
     * Only placeholder gets an initial value of ""; mediaType, seasonNumber and posterImage stay
     * null until readIntent assigns them.
     */
    public String mediaType, seasonNumber, posterImage, placeholder = "";
    /**
     * Set asynchronously by loadPoster to either the downloaded bitmap or the default cover; it
     * stays null if the stream decodes to nothing.
     */
    public Drawable posterDrawable;

    @Override
    public void onBackPressedCompat() {
        // After the base handling, the activity always closes, so back never steps within this
        // screen.
        super.onBackPressedCompat();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series);
        UtilMethods.setupActivity(this);
        readIntent();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "MovieSeriesActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (currentFragment instanceof MovieSeriesListFragment) {
            MovieSeriesListFragment moviesFragment = (MovieSeriesListFragment) currentFragment;
            if (moviesFragment.handleDpadUp(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void readIntent() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        selectedGroupModel = getIntent().getParcelableExtra("currentlySelectedGroupModel");
        mediaType = getIntent().getStringExtra("media_type");
        // Unlike the other values, the series info comes from the application singleton rather
        // than from the intent.
        seriesInfoModel = MyApplication.getInstance().getSeriesInfoModel();
        seasonNumber = getIntent().getStringExtra("season_number");
        // An extra that is present but null still yields null here, which is why the check below
        // tests for both null and "".
        posterImage = getIntent().hasExtra("poster_image") ? getIntent().getStringExtra("poster_image") : "";
        fragmentManager = getSupportFragmentManager();
        UtilMethods.logDebug("conncet1231_connectionInfoModel", String.valueOf(connectionInfo));
        // If either value is missing, no fragment is added and the screen stays on the bare
        // layout.
        if (connectionInfo != null && mediaType != null) {
            if (posterImage != null && !posterImage.equals("")) {
                // The download is asynchronous, so the list fragment below is shown before the
                // poster is ready.
                loadPoster();

            }
            showListFragment();
        }
    }

    private void showListFragment() {
        currentFragment = MovieSeriesListFragment.newInstance("", "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using the class name as the tag lets the fragment be found again by
        // fragmentManager.findFragmentByTag.
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }


    // Downloads the poster image in the background; falls back to the default cover on I/O errors.
    @SuppressLint("StaticFieldLeak")
    public void loadPoster() {
        new BackgroundTask<Void, Void>() {

            // Written on the worker thread in doInBackground and read in onPostExecute, once the
            // download has finished.
            public Bitmap bitmap;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (bitmap != null) {
                    // Resources.getSystem() supplies the system display metrics, not the app's own
                    // resources, for the drawable's density.
                    posterDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
                }
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                try {

                    StringBuilder sb = new StringBuilder();
                    sb.append("doInBackground:poster_image :").append(posterImage);
                    // A malformed URL raises MalformedURLException, an IOException, so it also
                    // leads to the default cover.
                    URL url = new URL(posterImage);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.connect();
                        try (InputStream input = connection.getInputStream()) {
                            // decodeStream returns null for data it cannot decode; in that case no
                            // exception occurs and posterDrawable is left unchanged.
                            bitmap = BitmapFactory.decodeStream(input);
                        }
                    } finally {
                        // Runs whether or not reading succeeded, so the connection is released on
                        // every path.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    StringBuilder sb = new StringBuilder();
                    sb.append("drawable_from_url: e :").append(e.getMessage());

                    // Assigned from the worker thread, not in onPostExecute.
                    posterDrawable = getResources().getDrawable(R.drawable.cover_vod);
                }
                return null;
            }
        }.execute();
    }

}
