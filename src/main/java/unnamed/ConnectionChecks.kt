package unnamed

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/**
 * Where a freshly logged-in connection goes next: profile choice, the playlist list, or straight
 * to its content.
 */
object ConnectionChecks {
    @JvmStatic
    fun isMultiProfile(connection: ConnectionInfoModel): Boolean = connection.isMultiProfile

    /**
     * A connection with sub-profiles asks which profile to use.
     */
    @JvmStatic
    fun isProfileSelectionRequired(connection: ConnectionInfoModel): Boolean = connection.isSubProfileEnabled

    /**
     * With several playlists allowed, the new one joins the playlist list instead of opening.
     */
    @JvmStatic
    fun isUserListConnection(connection: ConnectionInfoModel): Boolean =
        CustomLoginActivity.isMultiProfileEnabled(MyApplication.getRemoteConfig()?.multi_profile)
}
