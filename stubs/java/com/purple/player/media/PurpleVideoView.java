// Stand-in for the ijk-based player view: records its source and state and reports playback to its listener; it decodes nothing.
package com.purple.player.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class PurpleVideoView extends FrameLayout {

    public SeekBar mSeekBar;
    public View rl_info_purple_player;
    public View cl_navigation_control;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView mediaNameView;
    private final Player player = new Player();
    private PurpleListener listener;
    private OnLoadingChangeListener loadingListener;
    private OnAspectRatioChangeListener aspectRatioListener;
    private String path;
    private String userAgent;
    private boolean playing;
    private boolean live;
    private boolean muted;
    private boolean controllerShown;
    private int aspectRatioIndex;
    private long position;

    public PurpleVideoView(Context context) {
        this(context, null);
    }

    public PurpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout info = new FrameLayout(context);
        mediaNameView = new TextView(context);
        mSeekBar = new SeekBar(context);
        info.addView(mediaNameView);
        info.addView(mSeekBar);
        rl_info_purple_player = info;
        cl_navigation_control = new FrameLayout(context);
        addView(rl_info_purple_player);
        addView(cl_navigation_control);
    }

    public void setVideoPath(String path) {
        setVideoPath(path, null);
    }

    public void setVideoPath(String path, String userAgent) {
        this.path = path;
        this.userAgent = userAgent;
        position = 0;
        playing = false;
        main.post(() -> {
            if (listener != null && path.equals(this.path)) listener.onPrepared(player);
        });
    }

    public String getVideoPath() {
        return path;
    }

    public void start() {
        if (path == null || playing) return;
        playing = true;
        String started = path;
        main.post(() -> {
            if (!playing || !started.equals(path)) return;
            if (loadingListener != null) loadingListener.onLoadingChanged(false);
            if (listener != null) {
                listener.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                listener.onPlaying(started);
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        start();
    }

    public void stopPlayback() {
        playing = false;
        path = null;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        listener = null;
    }

    public void seekTo(int positionMs) {
        player.seekTo(positionMs);
    }

    public int getCurrentPosition() {
        return (int) position;
    }

    public int getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public IMediaPlayer getMediaPLayer() {
        return path == null ? null : player;
    }

    public void setLiveContent(boolean live) {
        this.live = live;
    }

    public void setPlayerListener(PurpleListener listener) {
        this.listener = listener;
    }

    public void setOnLoadingChangeListener(OnLoadingChangeListener listener) {
        loadingListener = listener;
    }

    public void setInternalLoadingIndicatorEnabled(boolean enabled) {
    }

    public void setAspectRatioIndex(int index) {
        aspectRatioIndex = index;
    }

    public void setOnAspectRatioChangeListener(OnAspectRatioChangeListener listener) {
        aspectRatioListener = listener;
    }

    public int toggleAspectRatio() {
        aspectRatioIndex = (aspectRatioIndex + 1) % 6;
        if (aspectRatioListener != null) aspectRatioListener.onAspectRatioChanged(aspectRatioIndex);
        return aspectRatioIndex;
    }

    public void toggleControls() {
        controllerShown = !controllerShown;
        rl_info_purple_player.setVisibility(controllerShown ? VISIBLE : GONE);
    }

    public void hideControl() {
        controllerShown = false;
        rl_info_purple_player.setVisibility(GONE);
        if (listener != null) listener.onHideController();
    }

    public boolean isControllerShown() {
        return controllerShown;
    }

    public void hideShowPlayer(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void playingoncast(boolean onCast) {
        if (onCast) pause();
    }

    public void playpauseonclick() {
        if (playing) pause();
        else start();
    }

    public void moveForward() {
        player.seekTo(position + 10000);
    }

    public void moveBackward() {
        player.seekTo(Math.max(0, position - 10000));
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

    public void enableAudioTracks(boolean enabled) {
    }

    public void enableSubTitle(boolean enabled) {
    }

    public void enableSwitchPlayer(boolean enabled) {
    }

    public void enableForwardButton(boolean enabled) {
    }

    public void enableBackwardButton(boolean enabled) {
    }

    public void setPrevNextButton(boolean hasPrevious, boolean hasNext) {
    }

    public TextView getMediaNameTextView() {
        return mediaNameView;
    }

    private class Player implements IMediaPlayer {

        @Override
        public void seekTo(long positionMs) {
            position = Math.max(0, positionMs);
            if (listener != null) listener.onSeekComplete(this);
        }
    }

    public interface OnLoadingChangeListener {
        void onLoadingChanged(boolean loading);
    }

    public interface OnAspectRatioChangeListener {
        void onAspectRatioChanged(int index);
    }

    public interface PurpleListener {

        void onPrepared(IMediaPlayer mp);

        void onCompletion(IMediaPlayer mp);

        boolean onError(IMediaPlayer mp, int what, int extra);

        boolean onInfo(IMediaPlayer mp, int what, int extra);

        void onBufferingUpdate(IMediaPlayer mp, int percent);

        void onSeekComplete(IMediaPlayer mp);

        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);

        void onTimedText(IMediaPlayer mp, IjkTimedText text);

        void onPlaying(Object... args);

        void onSwitchPlayer();

        void onExit();

        void RunningTime(String time, long millis);

        void TotalTime(String time, long millis);

        default void onNext() {
        }

        default void onPrevious() {
        }

        default void onHideController() {
        }

        default void SeekbarProgress(int progress) {
        }
    }
}
