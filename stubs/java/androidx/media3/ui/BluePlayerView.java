// Stand-in for the ad SDK's banner player view: a plain media3 PlayerView.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BluePlayerView extends PlayerView {

    public BluePlayerView(Context context) {
        super(context);
    }

    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BluePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
