package unnamed;

import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Fills the text views of the channel info panel: each pair is a view and the text it shows.
 * With animate set, a changed text fades in.
 */
public class ChannelInfoAdapter {

    public void setItems(List<Pair> items, boolean animate) {
        for (Pair item : items) {
            TextView view = (TextView) item.first;
            CharSequence text = (CharSequence) item.second;
            if (view == null) {
                continue;
            }
            boolean changed = !String.valueOf(text).contentEquals(view.getText());
            view.setText(text);
            if (animate && changed) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(200).start();
            }
        }
    }
}
