package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Fills the text views of the channel info panel: each pair is a view and the text it shows;
 * views that hold no text are skipped. With animate set, a changed text fades in.
 */
public class ChannelInfoAdapter {

    public void setItems(List<? extends Pair> items, boolean animate) {
        for (Pair item : items) {
            if (!(item.first instanceof TextView)) {
                continue;
            }
            TextView view = (TextView) item.first;
            CharSequence text = (CharSequence) item.second;
            boolean changed = !String.valueOf(text).contentEquals(view.getText());
            view.setText(text);
            if (animate && changed) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(200).start();
            }
        }
    }
}
