package unnamed;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

/**
 * The resume choices of the player: whether a remembered choice may resume, and the resume button.
 */
public final class PlaybackUtils {

    public static boolean canResume() {
        return MyApplication.getInstance().getPrefManager().isResumeEnabled();
    }

    public static String getPositiveLabel() {
        return MyApplication.getInstance().getString(R.string.player_resume);
    }
}
