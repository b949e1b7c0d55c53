// Stand-in for the cloud SDK's EPG channel rows: one row per channel with its name, the programme on air and a favourite mark.
package com.libsdk.epg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

public class ChannelDaos {

    private ChannelDaos() {
    }

    /** The programme on air at the given time, or null. */
    static EPGModel onAir(LiveChannelWithEpgModel channel, long nowMillis) {
        if (channel.getEpg_list() == null) return null;
        for (EPGModel epg : channel.getEpg_list()) {
            if (epg.getStart_time() <= nowMillis && nowMillis < epg.getEnd_time()) return epg;
        }
        return null;
    }

    public static class ViewHolder {

        public final LinearLayout itemView;
        public final TextView channelName;
        public final TextView programme;
        public final View favouriteIcon;

        ViewHolder(Context context) {
            itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.HORIZONTAL);
            favouriteIcon = new ImageView(context);
            favouriteIcon.setVisibility(View.GONE);
            channelName = new TextView(context);
            programme = new TextView(context);
            itemView.addView(favouriteIcon);
            itemView.addView(channelName);
            itemView.addView(programme);
        }

        void bind(LiveChannelWithEpgModel channel, long nowMillis) {
            channelName.setText(channel.getLiveTVModel() != null ? channel.getLiveTVModel().getName() : "");
            EPGModel epg = onAir(channel, nowMillis);
            programme.setText(epg != null ? epg.getProgramme_title() : "");
            favouriteIcon.setVisibility(channel.getLiveTVModel() != null && channel.getLiveTVModel().isFavourite() ? View.VISIBLE : View.GONE);
        }
    }
}
