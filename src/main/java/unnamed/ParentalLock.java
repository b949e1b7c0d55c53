package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * Parental control is a premium feature while in-app purchase is on: it stays locked until the
 * user has subscribed.
 */
public class ParentalLock {

    public static boolean isEnabled() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        return config != null && config.getSub_in_app_status()
                && !MyApplication.getInstance().getPrefManager().isPurchasedSubscribed();
    }
}
