/*
 * View binding for the VOD and series player control layout, holding typed references to its
 * buttons, seek bar, text views and containers. inflate loads the layout, optionally attaches it
 * to a parent and hands the root to bind. bind looks up every required child by id in a fixed
 * order and builds the binding only when all are found. If any lookup fails, it throws
 * NullPointerException naming the first missing id. The root view also serves as the info
 * container, so two fields refer to one object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class VodSeriesControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as rlInfoVlcPlayer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its id, like those of adjustProgressBar and llAdjustIndicatorWrapper, comes from the imported
   * R class rather than the fully qualified one.
   */
  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  /**
   * This and the other button fields receive constructor parameters whose names carry an Extra
   * suffix.
   */
  @NonNull
  public final ImageView btnAspectPlayer;

  @NonNull
  public final ImageView btnAudioTrackPlayer;

  @NonNull
  public final ImageView btnBackVlcPlayer;

  @NonNull
  public final ImageView btnFastForwardPlayer;

  @NonNull
  public final ImageView btnNextEpisodePlayer;

  @NonNull
  public final ImageView btnPlayPausePlayer;

  @NonNull
  public final ImageView btnPrevEpisodePlayer;

  @NonNull
  public final ImageView btnRewindPlayer;

  @NonNull
  public final ImageView btnSubtitleTrackPlayer;

  /**
   * Unlike the neighbouring buttons, its parameter name carries no Extra suffix.
   */
  @NonNull
  public final ImageView btnSwitchToPlayerExo;

  @NonNull
  public final ConstraintLayout clBottomBtnsPlayer;

  @NonNull
  public final ConstraintLayout clChannelNamePlayer;

  @NonNull
  public final ConstraintLayout clNavigationControl1;

  @NonNull
  public final LinearLayout linearSeekbarPlayer;

  @NonNull
  public final LinearLayoutCompat linearTopBarVlcPlayer;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapper;

  /**
   * Never looked up by id; bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout rlInfoVlcPlayer;

  @NonNull
  public final TextView seekDurationPlayer;

  @NonNull
  public final TextView seekPositionPlayer;

  @NonNull
  public final TextView seekSeparator;

  /**
   * Typed as AppCompatSeekBar, so bind needs the view with this id to be that class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar seekerPlayer;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final TextView textMediaNameVlcPlayer;

  @NonNull
  public final TextView txtAspectRatioVlcPlayer;

  /**
   * The narrow AppCompatTextView type means a plain TextView with this id would fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView txtSeekGestureInfo;

  public VodSeriesControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustIcon, @NonNull ProgressBar adjustProgressBar,
      @NonNull ImageView btnAspectPlayerExtra, @NonNull ImageView btnAudioTrackPlayerExtra,
      @NonNull ImageView btnBackVlcPlayerExtra, @NonNull ImageView btnFastForwardPlayerExtra,
      @NonNull ImageView btnNextEpisodePlayerExtra, @NonNull ImageView btnPlayPausePlayerExtra,
      @NonNull ImageView btnPrevEpisodePlayerExtra, @NonNull ImageView btnRewindPlayerExtra,
      @NonNull ImageView btnSubtitleTrackPlayerExtra, @NonNull ImageView btnSwitchToPlayerExo,
      @NonNull ConstraintLayout clBottomBtnsPlayerExtra,
      @NonNull ConstraintLayout clChannelNamePlayerExtra,
      @NonNull ConstraintLayout clNavigationControl1, @NonNull LinearLayout linearSeekbarPlayerExtra,
      @NonNull LinearLayoutCompat linearTopBarVlcPlayerExtra,
      @NonNull LinearLayout llAdjustIndicatorWrapper,
      @NonNull ConstraintLayout rlInfoVlcPlayerExtra, @NonNull TextView seekDurationPlayerExtra,
      @NonNull TextView seekPositionPlayerExtra, @NonNull TextView seekSeparator,
      @NonNull AppCompatSeekBar seekerPlayerExtra, @NonNull View spaceLeft,
      @NonNull View spaceRight, @NonNull TextView textMediaNameVlcPlayerExtra,
      @NonNull TextView txtAspectRatioVlcPlayerExtra,
      @NonNull AppCompatTextView txtSeekGestureInfo) {
    // Each parameter ending in Extra lands in the field without that suffix; arguments of the same
    // type are matched only by position.
    this.rootView = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.btnAspectPlayer = btnAspectPlayerExtra;
    this.btnAudioTrackPlayer = btnAudioTrackPlayerExtra;
    this.btnBackVlcPlayer = btnBackVlcPlayerExtra;
    this.btnFastForwardPlayer = btnFastForwardPlayerExtra;
    this.btnNextEpisodePlayer = btnNextEpisodePlayerExtra;
    this.btnPlayPausePlayer = btnPlayPausePlayerExtra;
    this.btnPrevEpisodePlayer = btnPrevEpisodePlayerExtra;
    this.btnRewindPlayer = btnRewindPlayerExtra;
    this.btnSubtitleTrackPlayer = btnSubtitleTrackPlayerExtra;
    this.btnSwitchToPlayerExo = btnSwitchToPlayerExo;
    this.clBottomBtnsPlayer = clBottomBtnsPlayerExtra;
    this.clChannelNamePlayer = clChannelNamePlayerExtra;
    this.clNavigationControl1 = clNavigationControl1;
    this.linearSeekbarPlayer = linearSeekbarPlayerExtra;
    this.linearTopBarVlcPlayer = linearTopBarVlcPlayerExtra;
    this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
    this.rlInfoVlcPlayer = rlInfoVlcPlayerExtra;
    this.seekDurationPlayer = seekDurationPlayerExtra;
    this.seekPositionPlayer = seekPositionPlayerExtra;
    this.seekSeparator = seekSeparator;
    this.seekerPlayer = seekerPlayerExtra;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.textMediaNameVlcPlayer = textMediaNameVlcPlayerExtra;
    this.txtAspectRatioVlcPlayer = txtAspectRatioVlcPlayerExtra;
    this.txtSeekGestureInfo = txtSeekGestureInfo;
  }

  /**
   * Returns the root layout, which is also the rlInfoVlcPlayer field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static VodSeriesControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodSeriesControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, if requested, is done afterwards
    // with addView. Passing attachToParent as true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(com.loottvpurple.main.purple.R.layout.vod_series_control_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child still throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child, throwing NullPointerException for the first one missing. The
   * root must be a ConstraintLayout, since it is cast to one for the info field; any other class
   * throws ClassCastException.
   */
  @NonNull
  public static VodSeriesControlBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding exactly the id that failed.
      id = R.id.adjustIcon;
      ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjustProgressBar;
      ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgressBar == null) {
        break missingId;
      }

      // From here the ids come from the fully qualified R class with snake_case names, mixed with
      // imported ones further down.
      id = com.loottvpurple.main.purple.R.id.btn_aspect_player_extra;
      ImageView btnAspectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_audio_track_player_extra;
      ImageView btnAudioTrackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrackPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_back_vlc_player_extra;
      ImageView btnBackVlcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnBackVlcPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_fastForward_player_extra;
      ImageView btnFastForwardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForwardPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_next_episode_player_extra;
      ImageView btnNextEpisodePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisodePlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_playPause_player_extra;
      ImageView btnPlayPausePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPausePlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_prev_episode_player_extra;
      ImageView btnPrevEpisodePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevEpisodePlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_rewind_player_extra;
      ImageView btnRewindPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_subtitle_track_player_extra;
      ImageView btnSubtitleTrackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrackPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.btn_switch_to_player_exo;
      ImageView btnSwitchToPlayerExo = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToPlayerExo == null) {
        break missingId;
      }

      // Container layouts are required just like the controls inside them.
      id = com.loottvpurple.main.purple.R.id.cl_bottom_btns_player_extra;
      ConstraintLayout clBottomBtnsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtnsPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.cl_channel_name_player_extra;
      ConstraintLayout clChannelNamePlayer = ViewBindings.findChildViewById(rootView, id);
      if (clChannelNamePlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.cl_navigation_control1;
      ConstraintLayout clNavigationControl1 = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationControl1 == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.linear_seekbar_player_extra;
      LinearLayout linearSeekbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekbarPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.linear_top_bar_vlc_player_extra;
      LinearLayoutCompat linearTopBarVlcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBarVlcPlayer == null) {
        break missingId;
      }

      // Switches back to the imported R class for this lookup.
      id = R.id.llAdjustIndicatorWrapper;
      LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustIndicatorWrapper == null) {
        break missingId;
      }

      // The root view itself is the info container.
      ConstraintLayout rlInfoVlcPlayer = (ConstraintLayout) rootView;

      // The root cast for the info container happens just before this lookup, so a root of the
      // wrong class fails before any seek-text lookups.
      id = com.loottvpurple.main.purple.R.id.seek_duration_player_extra;
      TextView seekDurationPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekDurationPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.seek_position_player_extra;
      TextView seekPositionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekPositionPlayer == null) {
        break missingId;
      }

      // Looked up through the imported R, though its neighbours use the fully qualified one.
      id = R.id.seek_separator;
      TextView seekSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seekSeparator == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.seeker_player_extra;
      AppCompatSeekBar seekerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekerPlayer == null) {
        break missingId;
      }

      // Both spacers are plain View lookups, so their layout element type is unconstrained.
      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.text_media_name_vlc_player_extra;
      TextView textMediaNameVlcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textMediaNameVlcPlayer == null) {
        break missingId;
      }

      id = com.loottvpurple.main.purple.R.id.txt_aspect_ratio_vlc_player_extra;
      TextView txtAspectRatioVlcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatioVlcPlayer == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists.
      id = R.id.txt_seek_gesture_info;
      AppCompatTextView txtSeekGestureInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekGestureInfo == null) {
        break missingId;
      }

      // rlInfoVlcPlayer is passed twice, as the root and as the info container field.
      return new VodSeriesControlBinding(rlInfoVlcPlayer, adjustIcon, adjustProgressBar,
          btnAspectPlayer, btnAudioTrackPlayer, btnBackVlcPlayer, btnFastForwardPlayer,
          btnNextEpisodePlayer, btnPlayPausePlayer, btnPrevEpisodePlayer, btnRewindPlayer,
          btnSubtitleTrackPlayer, btnSwitchToPlayerExo, clBottomBtnsPlayer, clChannelNamePlayer,
          clNavigationControl1, linearSeekbarPlayer, linearTopBarVlcPlayer, llAdjustIndicatorWrapper,
          rlInfoVlcPlayer, seekDurationPlayer, seekPositionPlayer, seekSeparator, seekerPlayer,
          spaceLeft, spaceRight, textMediaNameVlcPlayer, txtAspectRatioVlcPlayer, txtSeekGestureInfo
      );
    }
    // Reached only through a break, so id names the first lookup that failed; getResourceName
    // yields a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; if both seek_separator and space_left were absent,
    // the message would name only seek_separator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
