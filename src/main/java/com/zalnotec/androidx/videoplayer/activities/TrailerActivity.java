/*
 * Plays a trailer video with a MediaPlayer drawn onto a TextureView, under an on-screen controller
 * made of a seek bar, two time labels and a play/pause button. onCreate binds the views, creates
 * the player and reads a "youtube_id" extra; without that extra it shows a toast and finishes.
 * prepareVideo resets the single player and prepares it asynchronously, and onPrepared then starts
 * playback and a once-per-second runnable that keeps the seek bar and labels in step. A tap or
 * DPAD center shows the controller, which hides five seconds after the last interaction, and back
 * hides it before it closes the screen. The activity finishes when playback completes or the
 * player reports an error.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fof.android.vlcplayer.utils.UtilMethods;

import androidx.activity.OnBackPressedCallback;
import unnamed.LocaleHelper;

/**
 * The activity itself listens for texture, player and seek bar events, so every callback works on
 * the same fields below.
 */
public class TrailerActivity extends AppCompatActivity
        implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "TrailerActivity";

    /**
     * Wraps the TextureView's SurfaceTexture; it is created in onSurfaceTextureAvailable and
     * released in onSurfaceTextureDestroyed.
     */
    public Surface surface;
    /**
     * One player is reused for the screen's lifetime: initMediaPlayer creates it, prepareVideo
     * resets it, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;

    public ProgressBar progressBar;
    public FrameLayout mainFrame;
    public TextureView textureView;

    // used to hide controller after inactivity
    public Handler hideHandler = new Handler();

    public RelativeLayout controller;
    public SeekBar seekBar;

    public TextView currentPositionView;
    public TextView totalDurationView;

    public TextView instructionText;

    public ImageView playPauseButton;

    public String youtubeId;

    // Video URL
    public String videoUrl;
    // Track whether player prepared
    public boolean prepared;
    // reference to this activity, used as context
    public TrailerActivity activity;

    // periodic progress updater handler + runnable (runs while the media player exists)
    public Handler progressHandler = new Handler();
    /**
     * Reposts itself every 1000 ms for as long as mediaPlayer is non-null; only onDestroy removes
     * it, so it keeps ticking while paused.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                long current = mediaPlayer.getCurrentPosition();
                long total = mediaPlayer.getDuration();
                // update labels
                currentPositionView.setText(UtilMethods.convertMiliToTime(current));
                totalDurationView.setText(UtilMethods.convertMiliToTime(total));
                // update seekbar
                seekBar.setMax((int) total);
                seekBar.setProgress((int) current);
                // Integer division truncates: a position of 61500 ms gives 61 s, and a duration of
                // 90000 ms gives a midpoint of 45 s.
                int currentSeconds = (int) (current / 1000);
                int middleSeconds = (int) (total / 2000);

                UtilMethods.LogMethod("seek123_current_sec", String.valueOf(currentSeconds));
                UtilMethods.LogMethod("seek123_mid_sec", String.valueOf(middleSeconds));


                // schedule next update
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    //--------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // back handling
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });

        LocaleHelper.apply(this);
        setContentView(com.loottvpurple.main.purple.R.layout.activity_trailer);
        com.zalnotec.androidx.videoplayer.utils.UtilMethods.setup(this);

        // Kept as the context for setDataSource, the toast and the finish on completion.
        activity = this;

        // Views must be bound before the player exists, because the player callbacks touch
        // progressBar, seekBar and the labels.
        initViews();
        readYoutubeIdFromIntent(); //initMediaPlayer() called in this function
    }

    /**
     * A first back press hides a visible controller, and the next press closes the screen.
     */
    public void onBackPressedCompat() {
        if (controller.getVisibility() == View.VISIBLE) {
            controller.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        /**
         * Called when media reaches the end.
         * finish to exit
         * */
        UtilMethods.LogMethod("vast123_onCompletion", "onCompletion");
        // Runs on a natural end and also after a playback error, because onError returns false.
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The updater is removed before release; otherwise its next tick would query a
            // released player.
            progressHandler.removeCallbacks(progressRunnable);
            mediaPlayer.release();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Shows the spinner while buffering; returning false reports the info event as unhandled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
            progressBar.setVisibility(View.VISIBLE);
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
            progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The key is consumed only when it reveals a hidden controller; when the controller is
        // already showing, the key falls through to default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER) {
            if (controller.getVisibility() == View.GONE) {
                controller.setVisibility(View.VISIBLE);
                scheduleControllerHide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //Pause media/video playback as soon as it enters background mode
    @Override
    public void onPause() {
        super.onPause();
        UtilMethods.LogMethod("player12113_", "pause");

        if (mediaPlayer != null) {
            // The prepared flag separates a playing or paused player from one that is still
            // preparing.
            if (prepared)
                mediaPlayer.pause();
            else
                mediaPlayer.stop(); //stop the prepareAsync process
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set before start because it gates the play/pause button and onResume.
        this.prepared = true;
        progressBar.setVisibility(View.GONE);
        this.mediaPlayer.start();
        // start periodic updates
        progressHandler.post(progressRunnable);
        updatePlayPauseIcon();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls from the updater arrive with fromUser false, so they
        // never loop back into seekTo; a drag while paused is ignored.
        if (fromUser) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(progress);
                scheduleControllerHide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a prepared player restarts; one stopped during preparation stays stopped.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    /**
     * NON SYSTEM INBUILT METHODS
     * */

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The player already exists by this point, because onCreate creates it before the texture
        // is attached to a window.
        if (mediaPlayer != null) {
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        if (surface != null) {
            // Nulling the field lets a later onSurfaceTextureAvailable wrap the new texture.
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The icon reflects isPlaying at the moment of the call, so callers invoke this after they
     * start or pause the player.
     */
    public final void updatePlayPauseIcon() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                playPauseButton.setImageResource(com.fof.android.vlcplayer.R.drawable.ic_pause_svg); // pause icon
            } else {
                playPauseButton.setImageResource(com.fof.android.vlcplayer.R.drawable.ic_play_svg); // play icon
            }
        }
    }

    public final void scheduleControllerHide() {
        // Removing the pending hide first means each interaction restarts the five-second
        // countdown instead of stacking several hides.
        hideHandler.removeCallbacks(hideControllerRunnable);
        hideHandler.postDelayed(hideControllerRunnable, 5000);
    }

    public Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            controller.setVisibility(View.GONE);
        }
    };

    public final void initViews() {

        mainFrame = findViewById(com.loottvpurple.main.purple.R.id.fl_main);
        textureView = findViewById(com.loottvpurple.main.purple.R.id.surface_view);
        progressBar = findViewById(com.loottvpurple.main.purple.R.id.progressBar);
        controller = findViewById(com.loottvpurple.main.purple.R.id.rl_controller);
        seekBar = findViewById(com.loottvpurple.main.purple.R.id.seeker);
        currentPositionView = findViewById(com.loottvpurple.main.purple.R.id.seek_current_position);
        totalDurationView = findViewById(com.loottvpurple.main.purple.R.id.seek_total_duration);
        instructionText = findViewById(com.loottvpurple.main.purple.R.id.text_instruction);

        playPauseButton = findViewById(com.loottvpurple.main.purple.R.id.btn_play_pause);

        textureView.setSurfaceTextureListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until onPrepared, so start and pause are never called while
                // the player is preparing.
                if (mediaPlayer != null && prepared) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                    updatePlayPauseIcon();
                }
            }
        });

        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only reveals the controller; tapping while it is visible neither hides it
                // nor extends its timer.
                if (controller.getVisibility() == View.GONE) {
                    controller.setVisibility(View.VISIBLE);
                    scheduleControllerHide();
                }
            }
        });

    }

    /**
     * Prepare player asynchronously.
     */
    public void prepareVideo() {
        // Does nothing if either the URL or the player is missing.
        if (videoUrl != null && mediaPlayer != null) {
            try {
                // Cleared before reset so the play/pause button and onResume leave the player
                // alone until onPrepared.
                prepared = false;
                //STATE: IDLE
                mediaPlayer.reset(); //RESETTING THE MEDIA PLAYER AS WE USE THE SINGLE INSTANCE

                mediaPlayer.setDataSource(activity, Uri.parse(videoUrl));
                mediaPlayer.prepareAsync(); //asynchronous - trigger & forget state of media player
                // The spinner stays up until onPrepared hides it.
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A failure in reset, setDataSource or prepareAsync is only printed, and because
                // the spinner line is skipped, no spinner appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false makes MediaPlayer call onCompletion next, which closes the screen.
        return false;
    }

    /**
     * Only the listeners are wired here; the output surface is attached later, when the texture
     * becomes available.
     */
    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    private void readYoutubeIdFromIntent() {
        initMediaPlayer();
        // A missing extra leads to a toast and an immediate finish, and no playback starts.
        youtubeId = getIntent().getStringExtra("youtube_id");
        if (youtubeId != null) {
            loadYoutubeVideo(youtubeId);
        } else {
            Toast.makeText(activity, "Invalid youtube Id.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public final void loadYoutubeVideo(String youtubeId) {
    }

}
