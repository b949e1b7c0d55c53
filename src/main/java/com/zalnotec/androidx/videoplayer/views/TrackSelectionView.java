package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.TrackNameProvider;

import com.loottvpurple.main.purple.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The tracks of one renderer as a checked list: "None" (when shown), "Auto", then each track.
 * Picking one updates the selection and tells the listener.
 */
@UnstableApi
public class TrackSelectionView extends LinearLayout {
    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides);
    }

    private final TrackNameProvider trackNameProvider;
    private final CheckedTextView disableView;
    private final CheckedTextView defaultView;
    private final List<CheckedTextView> trackViews = new ArrayList<>();
    private boolean allowAdaptiveSelections;
    private boolean allowMultipleOverrides;
    private MappedTrackInfo mappedTrackInfo;
    private int rendererIndex;
    private TrackGroupArray trackGroups;
    private boolean isDisabled;
    private final List<SelectionOverride> overrides = new ArrayList<>();
    private TrackSelectionListener listener;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        trackNameProvider = new DefaultTrackNameProvider(getResources());
        disableView = newItem();
        disableView.setText(R.string.track_none);
        disableView.setOnClickListener(v -> {
            isDisabled = true;
            overrides.clear();
            changed();
        });
        disableView.setVisibility(GONE);
        addView(disableView);
        defaultView = newItem();
        defaultView.setText(R.string.track_auto);
        defaultView.setOnClickListener(v -> {
            isDisabled = false;
            overrides.clear();
            changed();
        });
        addView(defaultView);
    }

    private CheckedTextView newItem() {
        CheckedTextView view = (CheckedTextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, this, false);
        view.setFocusable(true);
        return view;
    }

    public void setShowDisableOption(boolean show) {
        disableView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setAllowAdaptiveSelections(boolean allow) {
        allowAdaptiveSelections = allow;
    }

    public void setAllowMultipleOverrides(boolean allow) {
        allowMultipleOverrides = allow;
    }

    public void setup(MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                      List<SelectionOverride> overrides, Comparator<Format> trackFormatComparator,
                      TrackSelectionListener listener) {
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        this.listener = listener;
        this.overrides.clear();
        if (overrides != null) {
            this.overrides.addAll(allowMultipleOverrides || overrides.size() <= 1
                    ? overrides : Collections.singletonList(overrides.get(0)));
        }
        for (CheckedTextView view : trackViews) {
            removeView(view);
        }
        trackViews.clear();
        trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                CheckedTextView view = newItem();
                view.setText(trackNameProvider.getTrackName(group.getFormat(trackIndex)));
                boolean supported = mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex)
                        == C.FORMAT_HANDLED;
                view.setEnabled(supported);
                final int g = groupIndex;
                final int t = trackIndex;
                view.setOnClickListener(v -> onTrackClicked(g, t));
                trackViews.add(view);
                addView(view);
            }
        }
        refreshChecks();
    }

    private void onTrackClicked(int groupIndex, int trackIndex) {
        isDisabled = false;
        SelectionOverride existing = null;
        for (SelectionOverride override : overrides) {
            if (override.groupIndex == groupIndex) {
                existing = override;
            }
        }
        boolean adaptive = allowAdaptiveSelections && mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex,
                false) != 0;
        if (existing != null && adaptive) {
            // Adds or removes the track within the group's adaptive selection.
            List<Integer> tracks = new ArrayList<>();
            for (int track : existing.tracks) {
                if (track != trackIndex) {
                    tracks.add(track);
                }
            }
            if (!existing.containsTrack(trackIndex)) {
                tracks.add(trackIndex);
            }
            overrides.remove(existing);
            if (!tracks.isEmpty()) {
                int[] array = new int[tracks.size()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = tracks.get(i);
                }
                overrides.add(new SelectionOverride(groupIndex, array));
            }
        } else {
            if (!allowMultipleOverrides) {
                overrides.clear();
            } else if (existing != null) {
                overrides.remove(existing);
            }
            overrides.add(new SelectionOverride(groupIndex, trackIndex));
        }
        changed();
    }

    private void changed() {
        refreshChecks();
        if (listener != null) {
            listener.onTrackSelectionChanged(isDisabled, new ArrayList<>(overrides));
        }
    }

    private void refreshChecks() {
        disableView.setChecked(isDisabled);
        defaultView.setChecked(!isDisabled && overrides.isEmpty());
        int index = 0;
        for (int groupIndex = 0; trackGroups != null && groupIndex < trackGroups.length; groupIndex++) {
            for (int trackIndex = 0; trackIndex < trackGroups.get(groupIndex).length; trackIndex++) {
                boolean checked = false;
                for (SelectionOverride override : overrides) {
                    checked |= override.groupIndex == groupIndex && override.containsTrack(trackIndex);
                }
                trackViews.get(index++).setChecked(!isDisabled && checked);
            }
        }
    }
}
