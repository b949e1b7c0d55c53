// Stand-in for the libVLC-based player view: records its source and state and reports playback to its listener; it decodes nothing.
package com.fof.android.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fof.android.vlcplayer.utils.UtilMethods;

import java.util.HashMap;
import java.util.Map;

public class VLCPlayer extends FrameLayout {

    public MediaPlayer mMediaPlayer = new MediaPlayer();
    public boolean isPrepared;
    public View rl_info_vlc_player;
    public SeekBar mSeekBar;
    public VlcEventChangeListener vlcEventChangeListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView mediaNameView;
    private Uri source;
    private final Map<String, String> headers = new HashMap<>();
    private boolean playing;
    private boolean live;
    private boolean catchup;
    private boolean muted;
    private boolean controllerShown;
    private boolean castPlaying;
    private int aspectRatioIndex;
    private OnBufferingChangeListener bufferingListener;
    private OnAspectRatioChangeListener aspectRatioListener;
    private Runnable previous;
    private Runnable next;

    public VLCPlayer(Context context) {
        this(context, null);
    }

    public VLCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        rl_info_vlc_player = new FrameLayout(context);
        mediaNameView = new TextView(context);
        ((FrameLayout) rl_info_vlc_player).addView(mediaNameView);
        addView(rl_info_vlc_player);
        mSeekBar = new SeekBar(context);
        ((FrameLayout) rl_info_vlc_player).addView(mSeekBar);
    }

    public void initPlayer(VLCPlayer player, Object activity, boolean multiScreen) {
        isPrepared = false;
        playing = false;
    }

    public void setSource(Uri uri, Map<String, String> headers, VlcEventChangeListener listener) {
        source = uri;
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
        if (listener != null) vlcEventChangeListener = listener;
        isPrepared = true;
        mMediaPlayer.time = 0;
        start();
    }

    public void setSource(Uri uri, Map<String, String> headers, VlcEventChangeListener listener, boolean isLive) {
        setLiveContent(isLive);
        setSource(uri, headers, listener);
    }

    public Uri getSource() {
        return source;
    }

    public void setLiveContent(boolean live) {
        this.live = live;
    }

    public void setIsCatchup(boolean catchup) {
        this.catchup = catchup;
    }

    public void setInternalBufferingIndicatorEnabled(boolean enabled) {
    }

    public void setOnBufferingChangeListener(OnBufferingChangeListener listener) {
        bufferingListener = listener;
    }

    public void setOnAspectRatioChangeListener(OnAspectRatioChangeListener listener) {
        aspectRatioListener = listener;
    }

    public void setAspectRatioIndex(int index) {
        aspectRatioIndex = index;
    }

    public void autochnageaspectratio() {
        aspectRatioIndex = (aspectRatioIndex + 1) % 6;
        if (aspectRatioListener != null) aspectRatioListener.onAspectRatioChanged(aspectRatioIndex);
    }

    public void start() {
        if (source == null || playing) return;
        playing = true;
        Uri playingSource = source;
        main.post(() -> {
            if (!playing || source != playingSource) return;
            if (bufferingListener != null) bufferingListener.onBufferingChanged(false);
            if (vlcEventChangeListener != null) {
                vlcEventChangeListener.onStarted();
                vlcEventChangeListener.onVOut();
                vlcEventChangeListener.onPlaying(playingSource.toString());
            }
        });
    }

    public void startwithmute() {
        muted = true;
        start();
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        if (vlcEventChangeListener != null) vlcEventChangeListener.onStopped();
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        stop();
        isPrepared = false;
        source = null;
    }

    public void reset() {
        release();
    }

    public boolean onResume() {
        start();
        return source != null;
    }

    public long getEndtime() {
        return mMediaPlayer.getLength();
    }

    public long getCurrentProgress() {
        return mMediaPlayer.getTime();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isControllerShown() {
        return controllerShown;
    }

    public void toggleControls() {
        controllerShown = !controllerShown;
        rl_info_vlc_player.setVisibility(controllerShown ? VISIBLE : GONE);
    }

    public void hideControl() {
        controllerShown = false;
        rl_info_vlc_player.setVisibility(GONE);
    }

    public void hideShowPlayer(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideSwitchPlayer(boolean show) {
    }

    public void playingoncast(boolean onCast) {
        castPlaying = onCast;
        if (onCast) pause();
    }

    public void playpauseonclick() {
        if (playing) pause();
        else start();
    }

    public void moveForward() {
        mMediaPlayer.setTime(mMediaPlayer.getTime() + 10000);
    }

    public void moveBackward() {
        mMediaPlayer.setTime(Math.max(0, mMediaPlayer.getTime() - 10000));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            toggleControls();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void enableVolume() {
        muted = false;
    }

    public void disableVolume() {
        muted = true;
    }

    public int getVolume() {
        return muted ? 0 : 100;
    }

    public TextView getMediaNameTextView() {
        return mediaNameView;
    }

    public void setEpisodeNavigation(boolean hasPrevious, boolean hasNext, Runnable previous, Runnable next) {
        this.previous = hasPrevious ? previous : null;
        this.next = hasNext ? next : null;
    }

    /** The libVLC media player's clock: time and length in milliseconds, volume 0-100. */
    public class MediaPlayer {

        long time;
        long length;

        public void setTime(long time) {
            this.time = Math.max(0, time);
            if (vlcEventChangeListener != null) {
                vlcEventChangeListener.RunningTime(UtilMethods.convertMiliToTime(this.time), this.time);
            }
        }

        public long getTime() {
            return time;
        }

        public long getLength() {
            return live ? 0 : length;
        }

        public int getVolume() {
            return VLCPlayer.this.getVolume();
        }
    }

    public interface OnBufferingChangeListener {
        void onBufferingChanged(boolean buffering);
    }

    public interface OnAspectRatioChangeListener {
        void onAspectRatioChanged(int index);
    }

    public interface VlcEventChangeListener {

        void onVOut();

        void onPlaying(Object... args);

        void onSwitchPlayer();

        void onStarted();

        void onStopped();

        void onEndReached();

        void onExit();

        void RunningTime(String time, long millis);

        void TotalTime(String time, long millis);
    }
}
