package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * Premium features (parental control, the resume choice) stay locked while in-app purchase is on
 * and the user has not subscribed.
 */
public class ParentalLock {

    public static boolean isEnabled() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        return config != null && config.getSub_in_app_status()
                && !MyApplication.getInstance().getPrefManager().isPurchasedSubscribed();
    }
}
