package unnamed;

import android.text.TextUtils;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

/** Switches read from the stored remote config, and the device kind, for callers without a context. */
public class ConfigChecker {
    /** The app's own config: stored, and no code login kept an app code of its own. */
    public static boolean isConfigValid() {
        return MyApplication.getRemoteConfig() != null && TextUtils.isEmpty(MyApplication.getInstance().getPrefManager().getUniversalAppCode());
    }

    public static boolean isConfigEmpty() {
        return MyApplication.getRemoteConfig() == null;
    }

    /** The provider set the app up: a config naming its mode is stored. */
    public static boolean isEnabled() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        return config != null && !TextUtils.isEmpty(config.getApp_mode());
    }

    public static boolean isLoginWithCodeEnabled() {
        return UtilMethods.isCodeLoginEnabled(MyApplication.getRemoteConfig());
    }

    public static boolean isAccountSwitchDisabled() {
        return UtilMethods.isLogoutMode(MyApplication.getRemoteConfig());
    }

    /** Logging out of the cloud account is offered when the config names its login service. */
    public static boolean isRemoteLogoutEnabled() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        return config != null && !TextUtils.isEmpty(config.getPurpleCloudUserLogin());
    }

    public static boolean isTelevision() {
        return CommonMethods.isTelevision(MyApplication.getContext());
    }
}
