// Stand-in for the cloud SDK's EPG grid: one row per channel with the programme on air; up/down move the row, centre and double-centre report the programme.
package com.libsdk.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

public class EPGView extends LinearLayout {

    public int currentRow;

    private final List<LiveChannelWithEpgModel> channels = new ArrayList<>();
    private final List<ChannelDaos.ViewHolder> rows = new ArrayList<>();
    private OnActionListener listener;
    private long lastCentre;

    public EPGView(Context context) {
        this(context, null);
    }

    public EPGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setFocusable(true);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setEpgList(List<LiveChannelWithEpgModel> list) {
        currentRow = 0;
        updateEpgList(list);
    }

    public void updateEpgList(List<LiveChannelWithEpgModel> list) {
        channels.clear();
        if (list != null) channels.addAll(list);
        removeAllViews();
        rows.clear();
        long now = System.currentTimeMillis();
        for (LiveChannelWithEpgModel channel : channels) {
            ChannelDaos.ViewHolder holder = new ChannelDaos.ViewHolder(getContext());
            holder.bind(channel, now);
            rows.add(holder);
            addView(holder.itemView);
        }
        currentRow = Math.min(currentRow, Math.max(0, channels.size() - 1));
    }

    public void setCurrentChannel(LiveChannelWithEpgModel channel) {
        int index = channels.indexOf(channel);
        if (index >= 0) select(index);
    }

    private void select(int row) {
        currentRow = row;
        if (listener != null && row < channels.size()) {
            listener.onSelected(row, ChannelDaos.onAir(channels.get(row), System.currentTimeMillis()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (channels.isEmpty()) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (currentRow == 0) return false;
                select(currentRow - 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (currentRow >= channels.size() - 1) return false;
                select(currentRow + 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (listener != null) {
                    EPGModel epg = ChannelDaos.onAir(channels.get(currentRow), System.currentTimeMillis());
                    long now = event != null ? event.getEventTime() : System.currentTimeMillis();
                    if (now - lastCentre < 400) listener.onDoubleClick(currentRow, epg, rows.get(currentRow));
                    else listener.onClick(currentRow, epg, rows.get(currentRow));
                    lastCentre = now;
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public interface OnActionListener {

        void onClick(int position, EPGModel epg, Object holder);

        void onDoubleClick(int position, EPGModel epg, Object holder);

        void onSelected(int position, EPGModel epg);
    }
}
