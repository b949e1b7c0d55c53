package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.loottvpurple.main.purple.R;

/**
 * View binding for R.layout.activity_live_tv_epg_with_purple. Every field is filled once, in bind,
 * from the inflated tree, and all fields are final.
 */
public final class ActivityLiveTvEpgWithPurpleBinding implements v7g {
  @y89
  public final ConstraintLayout rootView;

  @y89
  public final PlayerView adPlayerView;

  @y89
  public final BluePlayerView bluePlayerView;

  @y89
  public final View dummyView;

  @y89
  public final View dummyViewNew;

  @y89
  public final FrameLayout flAdsLayout;

  @y89
  public final FrameLayout flPlayInstruction;

  @y89
  public final FrameLayout flPlayer;

  @y89
  public final BrowseFrameLayout fragmentContainer;

  @y89
  public final TextView liveActivityNoData;

  @y89
  public final ConstraintLayout mainConstrain;

  @y89
  public final ProgressBar progressBar1;

  @y89
  public final TextView txtOkInstruction;

  public ActivityLiveTvEpgWithPurpleBinding(@y89 ConstraintLayout rootView,
      @y89 PlayerView adPlayerView,
      @y89 BluePlayerView bluePlayerView,
      @y89 View dummyView, @y89 View dummyViewNew,
      @y89 FrameLayout flAdsLayout,
      @y89 FrameLayout flPlayInstruction,
      @y89 FrameLayout flPlayer,
      @y89 BrowseFrameLayout fragmentContainer,
      @y89 TextView liveActivityNoData,
      @y89 ConstraintLayout mainConstrain,
      @y89 ProgressBar progressBar1,
      @y89 TextView txtOkInstruction) {
    this.rootView = rootView;
    this.adPlayerView = adPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.dummyView = dummyView;
    this.dummyViewNew = dummyViewNew;
    this.flAdsLayout = flAdsLayout;
    this.flPlayInstruction = flPlayInstruction;
    this.flPlayer = flPlayer;
    this.fragmentContainer = fragmentContainer;
    this.liveActivityNoData = liveActivityNoData;
    this.mainConstrain = mainConstrain;
    this.progressBar1 = progressBar1;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @y89
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @y89
  public static ActivityLiveTvEpgWithPurpleBinding inflate(
      @y89 LayoutInflater inflater) {
    // Without a parent, the root's layout params in the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @y89
  public static ActivityLiveTvEpgWithPurpleBinding inflate(
      @y89 LayoutInflater inflater,
      @vc9 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done once, below, so the root is
    // not added twice. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_live_tv_epg_with_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @y89
  public static ActivityLiveTvEpgWithPurpleBinding bind(@y89 View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // Any lookup that finds nothing leaves this block early. At that point id still holds the id
    // that failed.
    missingId: {
      id = R.id.adPlayerView;
      PlayerView adPlayerView = w7g.ᠠᠴᠯ(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = w7g.ᠠᠴᠯ(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = w7g.ᠠᠴᠯ(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.dummy_viewNew;
      View dummyViewNew = w7g.ᠠᠴᠯ(rootView, id);
      if (dummyViewNew == null) {
        break missingId;
      }

      id = R.id.flAdsLayout;
      FrameLayout flAdsLayout = w7g.ᠠᠴᠯ(rootView, id);
      if (flAdsLayout == null) {
        break missingId;
      }

      id = R.id.flPlayInstruction;
      FrameLayout flPlayInstruction = w7g.ᠠᠴᠯ(rootView, id);
      if (flPlayInstruction == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = w7g.ᠠᠴᠯ(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      BrowseFrameLayout fragmentContainer = w7g.ᠠᠴᠯ(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.live_activity_no_data;
      TextView liveActivityNoData = w7g.ᠠᠴᠯ(rootView, id);
      if (liveActivityNoData == null) {
        break missingId;
      }

      // mainConstrain is the root itself, not a child found by id, so it and rootView are the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // last two lookups run.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = w7g.ᠠᠴᠯ(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txtOkInstruction;
      TextView txtOkInstruction = w7g.ᠠᠴᠯ(rootView, id);
      if (txtOkInstruction == null) {
        break missingId;
      }

      return new ActivityLiveTvEpgWithPurpleBinding((ConstraintLayout) rootView, adPlayerView,
          bluePlayerView, dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer,
          fragmentContainer, liveActivityNoData, mainConstrain, progressBar1, txtOkInstruction);
    }
    // This is reached only through a break. The thrown message names the id resource that was
    // absent, not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
