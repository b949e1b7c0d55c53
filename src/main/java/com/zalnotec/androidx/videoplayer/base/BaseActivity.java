/*
 * Base for the app's screens: on creation it wraps the locale, switches the window to fullscreen
 * with the screen kept on, installs the root view from a DataCallback with a fade enter
 * transition, starts AppCenter analytics and crash reporting, and increments the shared ad
 * counter. Subclass layouts passed to either setContentView overload are placed inside the root's
 * sub_layout container instead of replacing the root. Back presses go through a dispatcher
 * callback to onBackPressedCompat, which always ends in callSuperBackPressed. Start, stop and
 * configuration changes are passed to the AppStateManager singleton, and a delayed focus log held
 * in liveLayout is cancelled on destroy.
 */
package com.zalnotec.androidx.videoplayer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AppConstants2;
import unnamed.AppStateManager;
import androidx.activity.OnBackPressedCallback;
import unnamed.DataCallback;
import unnamed.DeviceInfoKt;
import unnamed.LocaleHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String categoryNameText = "BaseActivity";
    /**
     * Container inside the base layout that holds the subclass content; it is looked up again on
     * each setContentView call.
     */
    public FrameLayout argParam1;
    /**
     * Supplies the root view installed in onCreate and the ImageView returned by getImageView.
     */
    public DataCallback argParam2;
    public RewardedAd rewardedAd;
    public BaseActivity liveTvActivity;
    public RemoteConfigModel remoteConfig;
    public InterstitialAd interstitialAd;
    /**
     * Pending subscription from startDelayedLog, kept so that a new call or onDestroy can cancel
     * it.
     */
    public Disposable liveLayout;
    // Routes back presses through onBackPressedCompat().
    public final OnBackPressedCallback channelTopLayout = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedCompat();
        }
    };

    public void onBackPressedCompat() {
        UtilMethods.logDebug("adsfs123_showAds", "onBackPressed");
        UtilMethods.logDebug("adsfs123_mInterstitialAd", AppConstants2.adCounter+"");
        if (AppConstants2.adCounter != 0 && AppConstants2.adCounter % 3 == 0 && interstitialAd != null) {

            UtilMethods.logDebug("adsfs123_mInterstitialAd", "ifff");
        }

        // Every back press ends here, so the default back handling runs after the logging above.
        callSuperBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the callback only receives presses
        // while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, channelTopLayout);

        liveTvActivity = this;
        LocaleHelper.wrap(liveTvActivity);

        argParam2 = new DataCallback(liveTvActivity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        remoteConfig = MyApplication.getRemoteConfig();
        // Calls the super overload directly, because this class's own setContentView looks for
        // sub_layout, which does not exist until this root is set; subclasses must therefore call
        // super.onCreate before their own setContentView.
        super.setContentView(argParam2.getRootView());
        TransitionInflater inflater = TransitionInflater.from(this);
        Fade transition = (Fade) inflater.inflateTransition(R.transition.activity_fade);
        getWindow().setEnterTransition(transition);

        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET",
                Analytics.class, Crashes.class);

        // Static counter shared by all subclasses, incremented once per activity creation and read
        // by onBackPressedCompat.
        AppConstants2.adCounter++;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed log so it cannot fire after the activity is destroyed.
        if (liveLayout != null) {
            liveLayout.dispose();
            liveLayout = null;
        }
    }

    // Inflates the layout into the sub_layout container of the base layout.
    @Override
    public void setContentView(int layoutResID) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            argParam1 = findViewById(R.id.sub_layout);
            UtilMethods.logDebug("view1234_frame", argParam1 + "");
            // Inflated without a parent, so the layout_ attributes on the layout's root are
            // ignored and addView gives it the container's default layout params.
            View contentView = inflater.inflate(layoutResID, null);
            // Clearing first keeps exactly one content view in the container when setContentView
            // is called again.
            argParam1.removeAllViews();
            argParam1.addView(contentView);

    }

    @Override
    public void onStart() {
        super.onStart();
        AppStateManager.getInstance().onActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppStateManager.getInstance().onActivityStop();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppStateManager.getInstance().onConfigChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UtilMethods.logDebug("app1234_treeUri", "onActivityResult");
        // Only results for request code 3 are handled; a missing intent or a missing URI leaves
        // the stored tree URI unchanged.
        if (requestCode == 3) {
            if (data == null) {
                return;
            }
            Uri treeUri = data.getData();
            if (treeUri != null) {
                UtilMethods.logDebug("app1234_treeUri", String.valueOf(treeUri.toString()));
                MyApplication.getInstance().getPrefManager().setTreeUri(treeUri.toString());
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity's resources and configuration come from the context returned by
        // LocaleHelper.wrap rather than the raw base context.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    // Temporarily disables the callback so the dispatcher falls through to the default back handling.
    public final void callSuperBackPressed() {
        // Disabled first so the dispatcher skips this callback and runs the default handling
        // instead of re-entering onBackPressedCompat endlessly; re-enabled afterwards so the next
        // press is routed through it again.
        channelTopLayout.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        channelTopLayout.setEnabled(true);
    }

    public void touchAppName(String appName){
        DeviceInfoKt.touchAppName(appName, this);
    }

    @Override
    public void setContentView(View view) {
        // Same as the layout-ID overload but with a ready view, which must not already have a
        // parent or addView throws.
        argParam1 = findViewById(R.id.sub_layout);
        argParam1.removeAllViews();
        argParam1.addView(view);
    }

    public ImageView getImageView(){
        return argParam2.imageView;
      }
    public DataCallback getDataCallback(){
        return argParam2;
    }


    public static void logFocus(Context context, Long s) throws Exception {
        if (context != null) {
            try {
                // The cast fails for a non-Activity context; that exception, like any other here,
                // is caught and printed instead of propagating.
                UtilMethods.logDebug("checking curr focus:", ((Activity) context).getCurrentFocus() + "");
                UtilMethods.logDebug("checking curr focus:", ((Activity) context).getTaskId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void startDelayedLog(Context context) {
        // Disposing the previous timer first means only the most recent call produces a log.
        if (liveLayout != null) {
            liveLayout.dispose();
            liveLayout = null;
        }
        // Fires once after 3000 ms, with the timer on the io scheduler and the result delivered on
        // the main thread, where the current focus and task id are read.
        liveLayout = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> { logFocus(context, s); });
    }
}
