/*
 * Dialog for choosing the video, audio and text tracks of a media3 player, with one tab per
 * renderer that has tracks of those types. init, called by newInstance or create, builds a
 * TrackSelectionViewFragment for each such renderer and records its renderer type; the pager
 * adapter then shows these fragments as tabs. Each fragment keeps its renderer's disabled flag and
 * overrides, which its TrackSelectionView updates. On OK, the click listener runs and reads that
 * state through isRendererDisabled and getOverrides; the listener built by create writes it back
 * to the DefaultTrackSelector. The dismiss listener is called on every dismissal.
 */
package com.zalnotec.androidx.videoplayer.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.views.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.UnstableApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@UnstableApi
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Tab fragments keyed by renderer index; renderers without supported tracks have no entry.
     */
    public final SparseArray<TrackSelectionViewFragment> argParam1;
    /**
     * Renderer types in the order fragments were added; init adds in ascending index order, which
     * matches SparseArray's key-sorted valueAt order, so position n here and valueAt(n) describe
     * the same tab.
     */
    public final ArrayList<Integer> argParam2;

    public int liveTvActivity;
    /**
     * Invoked on OK with the dialog and BUTTON_POSITIVE.
     */
    public DialogInterface.OnClickListener selectedGroupName;
    /**
     * Invoked from onDismiss for every dismissal.
     */
    public DialogInterface.OnDismissListener timeFormat;

    /**
     * Returns whether the given {@link DefaultTrackSelector} currently has a selectable
     * video, audio or text track.
     */
    public static boolean hasSelectableTracks(final DefaultTrackSelector trackSelector) {
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Null mapped info means no tracks have been mapped yet, which counts as nothing
        // selectable.
        return mappedTrackInfo != null && hasSelectableRenderers(mappedTrackInfo);
    }

    /**
     * Returns whether there is a selectable video, audio or text track.
     */
    public static boolean hasSelectableRenderers(MappedTrackInfo mappedTrackInfo) {
        // Stops at the first renderer that qualifies; zero renderers yields false.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (hasRendererTracks(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether there are renderer tracks for the given index in {@code mappedTrackInfo}.
     */
    public static boolean hasRendererTracks(MappedTrackInfo mappedTrackInfo,
                                            int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        // A renderer with no track groups never qualifies, whatever its type.
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedType(trackType);
    }


    /**
     * Only these three types get tabs, and they are the only types buildTitle has titles for.
     */
    public static boolean isSupportedType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Creates a dialog for the given {@code mappedTrackInfo} and initial parameters.
     *
     * @param onClickListener       A {@link DialogInterface.OnClickListener} invoked when the OK
     *                              button is clicked.
     * @param onDismissListener     A {@link DialogInterface.OnDismissListener} invoked when the
     *                              dialog is dismissed.
     */

    public static TrackSelectionDialog newInstance(int titleId, MappedTrackInfo mappedTrackInfo,
        DefaultTrackSelector.Parameters initialParameters, boolean allowAdaptiveSelections,
        boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener,
        DialogInterface.OnDismissListener onDismissListener) {
        // Unlike create, this leaves the action taken on OK entirely to the caller's listener;
        // nothing is applied to a track selector here.
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        trackSelectionDialog.init(titleId, mappedTrackInfo, initialParameters,
                allowAdaptiveSelections, allowMultipleOverrides, onClickListener,
                onDismissListener);
        return trackSelectionDialog;
    }

    /**
     * Creates a dialog whose selections are applied to the given {@link DefaultTrackSelector}
     * when the OK button is clicked.
     */
    public static TrackSelectionDialog create(final DefaultTrackSelector trackSelector,
        DialogInterface.OnDismissListener onDismissListener) {
        // Throws if the selector has no mapped track info yet, so callers should check
        // hasSelectableTracks first.
        MappedTrackInfo tracks = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // Captured once: OK builds on these parameters, so any changes made to the selector while
        // the dialog is open are replaced.
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        dialog.init(
                R.string.track_selection_title,
                tracks,
                parameters,
                /* allowAdaptiveSelections= */ true,
                /* allowMultipleOverrides= */ false,
                (onClickListener, ignored) -> {
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    // Covers every renderer, not only those with tabs: a renderer without a
                    // fragment has its overrides cleared and is enabled, because
                    // isRendererDisabled returns false and getOverrides is empty for it.
                    for (int i = 0; i < tracks.getRendererCount(); i++) {
                        builder
                                .clearSelectionOverrides(i)
                                .setRendererDisabled(i, dialog.isRendererDisabled(i));
                        List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
                        // Only the first override in the list is applied.
                        if (!overrides.isEmpty()) {
                            builder.setSelectionOverride(
                                    i, tracks.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    trackSelector.setParameters(builder.build());
                },
                onDismissListener);
        return dialog;
    }

    public final void init(int titleId, MappedTrackInfo mappedTrackInfo,
                     DefaultTrackSelector.Parameters initialParameters,
                     boolean allowAdaptiveSelections, boolean allowMultipleOverrides,
                     DialogInterface.OnClickListener onClickListener,
                     DialogInterface.OnDismissListener onDismissListener) {
        liveTvActivity = titleId;
        this.selectedGroupName = onClickListener;
        this.timeFormat = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
            if (!hasRendererTracks(mappedTrackInfo, i)) {
                continue;
            }
            int rendererType = mappedTrackInfo.getRendererType(i);
            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);

            TrackSelectionViewFragment tracksFragment = new TrackSelectionViewFragment();
            tracksFragment.configure(
                    mappedTrackInfo,
                    /* rendererIndex= */ i,
                    initialParameters.getRendererDisabled(i),
                    initialParameters.getSelectionOverride(i, trackGroupArray),
                    allowAdaptiveSelections,
                    allowMultipleOverrides);

            this.argParam1.put(i, tracksFragment);
            this.argParam2.add(rendererType);
        }
    }

    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = this.argParam1.get(rendererIndex);
        // A renderer with no fragment counts as enabled.
        return trackSelectionViewFragment != null && trackSelectionViewFragment.timeFormat;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = this.argParam1.get(rendererIndex);
        // Returns the fragment's current list itself; it is empty when the renderer has no tab.
        return trackSelectionViewFragment == null ? Collections.emptyList() : trackSelectionViewFragment.channelLayout;
    }

    // Internal methods.

    public static String buildTitle(Resources resources, int trackType) {
        // Throws for any other type; init only creates tabs for the three types isSupportedType
        // accepts, so adapter titles stay within these cases.
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return resources.getString(R.string.track_selection_title_video);
            case C.TRACK_TYPE_AUDIO:
                return resources.getString(R.string.track_selection_title_audio);
            case C.TRACK_TYPE_TEXT:
                return resources.getString(R.string.track_selection_title_text);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Retaining keeps the fragment map, listeners and title ID set by init, none of which are
     * written to a Bundle, across activity re-creation.
     */
    public TrackSelectionDialog() {
        argParam1 = new SparseArray<>();
        argParam2 = new ArrayList<>();
        // Retain instance across activity re-creation.
        setRetainInstance(true);
    }


    /**
     * Fragment to show a track or multiple tracks selection view in tab of
     * {@link TrackSelectionDialog}.
     */
    public static final class TrackSelectionViewFragment extends Fragment
            implements TrackSelectionView.TrackSelectionListener {

        /**
         * State for one renderer: argParam2 is the renderer index, timeFormat whether it is
         * disabled, channelLayout its overrides, and liveTvActivity and selectedGroupName allow
         * adaptive selections and multiple overrides.
         */
        public int argParam2;
        public boolean timeFormat;
        public boolean selectedGroupName;
        public boolean liveTvActivity;
        public MappedTrackInfo argParam1;
        public List<DefaultTrackSelector.SelectionOverride> channelLayout;

        public TrackSelectionViewFragment() {
            // Retain instance across activity re-creation.
            setRetainInstance(true);
        }

           public void configure(MappedTrackInfo mappedTrackInfo, int rendererIndex,
                              boolean initialIsDisabled, @Nullable DefaultTrackSelector.SelectionOverride initialOverride,
                              boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {

            // Must run before the view is created, because onCreateView passes these fields to
            // TrackSelectionView.setup.
            this.argParam1 = mappedTrackInfo;
            this.argParam2 = rendererIndex;
            this.timeFormat = initialIsDisabled;
            // A null initial override becomes an empty list and any other becomes a one-element
            // list; both are immutable, and onTrackSelectionChanged replaces the list rather than
            // modifying it.
            this.channelLayout =
                    initialOverride == null
                            ? Collections.emptyList()
                            : Collections.singletonList(initialOverride);
            this.liveTvActivity = allowAdaptiveSelections;
            this.selectedGroupName = allowMultipleOverrides;
        }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.exo_track_selection_dialognew, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
            // Shows the option to disable the renderer; that choice arrives as isDisabled in
            // onTrackSelectionChanged.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.selectedGroupName);
            trackSelectionView.setAllowAdaptiveSelections(this.liveTvActivity);
            // Passing this as the listener lets the view report each change back into the fields
            // the dialog reads on OK.
            trackSelectionView.setup(
                    this.argParam1, this.argParam2, this.timeFormat, this.channelLayout, null, this);
            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(
                boolean isDisabled, @NonNull List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Kept in fields so the state outlives this tab's view and can be read by
            // isRendererDisabled and getOverrides.
            this.timeFormat = isDisabled;
            this.channelLayout = overrides;
        }

    }

    public final void onOkClicked(View view) {
        // The listener runs before dismiss, so the selections are applied before the dismiss
        // listener is called.
        selectedGroupName.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    public final void onCancelClicked(View view) {
        // Dismisses without calling the click listener, so changes made in the tabs are discarded;
        // the dismiss listener still runs.
        dismiss();
    }

    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fragmentManager) {
            // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
            // visible tab's fragment is resumed.
            super(fragmentManager, 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on argParam2 being in the same order as argParam1's values.
            return buildTitle(getResources(), argParam2.get(position));
        }

        @Override
        public int getCount() {
            return argParam1.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return argParam1.valueAt(position);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the dialog window and its theme overlay come from here; the content comes from
        // onCreateView.
        return new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);

        // The child fragment manager owns the tab fragments, because they are nested inside this
        // dialog fragment.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With zero or one renderer tab, the tab strip is hidden and the pager shows the single
        // page alone.
        tabLayout.setVisibility(argParam1.size() <= 1 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(this::onCancelClicked);
        okButton.setOnClickListener(this::onOkClicked);
        return dialogView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards every dismissal, whether from OK, Cancel or any other way the dialog is closed.
        this.timeFormat.onDismiss(dialog);
    }


}
