/*
 * Lets the user choose how playback resumes and after how long it auto-pauses. Each choice is
 * stored through the application's preference manager and mirrored in the selected state of row
 * layouts. onCreate takes the host SettingGeneralActivity and its connection info, and
 * onCreateView then binds the rows, paints both option groups from stored prefs and wires their
 * listeners. The three resume rows go through onClick, which logs analytics first and can divert
 * to the parental unlock flow. The four auto-pause rows use method references that bypass onClick,
 * and after setup each group keeps exactly one row selected.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.ParentalLock;
import unnamed.DeviceInfoKt;
import unnamed.LoginNavigator;

public class GeneralSettingPlaybackSettingFragment extends Fragment implements View.OnClickListener {
    public static final String MEDIA_TYPE_KEY = "media_type";
    public static final String SEARCH_HISTORY_KEY = "UniversalSearchHistory";

    public ConnectionInfoModel connectionInfo;
    public boolean hasPendingChange;
    public SettingGeneralActivity activity;
    public LinearLayout resumeAtStartupLayout;
    public LinearLayout resumeNoLayout;
    public LinearLayout resumeYesLayout;
    public LinearLayout autoPauseNeverLayout;
    public LinearLayout autoPause2hLayout;
    public LinearLayout autoPause4hLayout;
    public LinearLayout autoPause6hLayout;

    /**
     * Must run before updateSelectionFromPrefs and initAutoPauseOptions, which dereference these
     * fields. Only the resume rows get this fragment as their listener here; the auto-pause rows
     * get theirs in initAutoPauseOptions.
     */
    private void bindViews(View view) {
        resumeAtStartupLayout = view.findViewById(R.id.ll_rp_atstarup);
        resumeNoLayout = view.findViewById(R.id.ll_rp_no);
        resumeYesLayout = view.findViewById(R.id.ll_rp_yes);

        resumeAtStartupLayout.setOnClickListener(this);
        resumeNoLayout.setOnClickListener(this);
        resumeYesLayout.setOnClickListener(this);

        autoPause2hLayout = view.findViewById(R.id.ll_auto_pause_2h);
        autoPause4hLayout = view.findViewById(R.id.ll_auto_pause_4h);
        autoPause6hLayout = view.findViewById(R.id.ll_auto_pause_6h);
        autoPauseNeverLayout = view.findViewById(R.id.ll_auto_pause_never);
    }

    @Override
    public void onClick(View v) {
        // Every click is logged, including clicks that the parental lock then blocks.
        DeviceInfoKt.getAnalytics().logEvent(v, GeneralSettingPlaybackSettingFragment.this);
        // Resume options hand over to the unlock flow instead of changing the setting
        if (v.getId() == R.id.ll_rp_yes || v.getId() == R.id.ll_rp_no || v.getId() == R.id.ll_rp_atstarup) {
            // When the lock is enabled the method returns before the switch, so neither the prefs
            // nor the row selection change.
            if (ParentalLock.isEnabled()) {
                LoginNavigator.openUnlockMethod(requireActivity(), false);
                return;
            }
        }
        switch (v.getId()) {
            // Each case checks the row's own selected state, so tapping the current choice only
            // shows a toast and writes nothing.
            case R.id.ll_rp_yes:
                if (!resumeYesLayout.isSelected()) {
                    // The pair mode 'resume' with resume enabled is what updateSelectionFromPrefs
                    // maps back to this row.
                    MyApplication.getInstance().getPrefManager().setResumeMode("resume");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(true);
                    resumeYesLayout.setSelected(true);
                    resumeNoLayout.setSelected(false);
                    resumeAtStartupLayout.setSelected(false);
                } else {
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.ll_rp_no:
                if (!resumeNoLayout.isSelected()) {
                    // Stores 'startover' with resume enabled; updateSelectionFromPrefs maps this
                    // back to the no row because the mode is not 'resume'.
                    MyApplication.getInstance().getPrefManager().setResumeMode("startover");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(true);

                    resumeNoLayout.setSelected(true);
                    resumeYesLayout.setSelected(false);
                    resumeAtStartupLayout.setSelected(false);
                } else {
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.ll_rp_atstarup:
                if (!resumeAtStartupLayout.isSelected()) {
                    // Resume disabled is what marks this row. The mode is also reset to
                    // 'startover', although updateSelectionFromPrefs ignores the mode while resume
                    // is off.
                    MyApplication.getInstance().getPrefManager().setResumeMode("startover");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(false);

                    resumeAtStartupLayout.setSelected(true);
                    resumeNoLayout.setSelected(false);
                    resumeYesLayout.setSelected(false);
                } else {
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a SettingGeneralActivity host, since any other host makes this cast throw;
        // connectionInfo is copied once here and not refreshed.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general_playback, container, false);
        // Binding fills the fields that the next two calls read and select, so it has to come
        // first.
        bindViews(view);
        updateSelectionFromPrefs();
        initAutoPauseOptions();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET PLAYBACK");
        return view;
    }

    /**
     * The enabled flag is checked first: with resume disabled, the at-startup row wins whatever
     * mode is stored. With resume enabled, mode 'resume' selects the yes row, and the comparison
     * is case-insensitive, so 'RESUME' also matches. Any other mode selects the no row.
     */
    public final void updateSelectionFromPrefs() {
        if (MyApplication.getInstance().getPrefManager().isResumeEnabled()) {
            if (MyApplication.getInstance().getPrefManager().getResumeMode().equalsIgnoreCase("resume")) {
                resumeAtStartupLayout.setSelected(false);
                resumeNoLayout.setSelected(false);
                resumeYesLayout.setSelected(true);
            } else {
                resumeAtStartupLayout.setSelected(false);
                resumeNoLayout.setSelected(true);
                resumeYesLayout.setSelected(false);
            }
        } else {
            resumeAtStartupLayout.setSelected(true);
            resumeNoLayout.setSelected(false);
            resumeYesLayout.setSelected(false);
        }
    }

    /**
     * The view argument only exists to fit View.OnClickListener; each of these handlers selects
     * its own field rather than the clicked view. Never is stored as -1, which
     * initAutoPauseOptions matches to restore this row.
     */
    public final void selectAutoPauseNever(View view) {
        selectAutoPauseOption(autoPauseNeverLayout);
        MyApplication.getInstance().getPrefManager().setAutoPauseDuration(-1L);
    }

    /**
     * Clears all four auto-pause rows before selecting the given one, which keeps the group
     * single-choice.
     */
    public final void selectAutoPauseOption(View view) {
        autoPause2hLayout.setSelected(false);
        autoPause4hLayout.setSelected(false);
        autoPause6hLayout.setSelected(false);
        autoPauseNeverLayout.setSelected(false);
        view.setSelected(true);
    }

    public final void selectAutoPause2h(View view) {
        selectAutoPauseOption(autoPause2hLayout);
        // Durations are in milliseconds: 2 x 3600 x 1000 = 7200000.
        MyApplication.getInstance().getPrefManager().setAutoPauseDuration(7200000L);
    }

    public final void selectAutoPause6h(View view) {
        selectAutoPauseOption(autoPause6hLayout);
        MyApplication.getInstance().getPrefManager().setAutoPauseDuration(21600000L);
    }

    public final void selectAutoPause4h(View view) {
        selectAutoPauseOption(autoPause4hLayout);
        MyApplication.getInstance().getPrefManager().setAutoPauseDuration(14400000L);
    }

    /**
     * This is an instance method, so a caller needs an existing fragment to get a new one; the
     * arguments bundle is empty.
     */
    public GeneralSettingPlaybackSettingFragment newInstance() {
        GeneralSettingPlaybackSettingFragment fragment = new GeneralSettingPlaybackSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the stored duration to a row: 14400000 selects 4h, 21600000 selects 6h and -1 selects
     * never. Any other value, such as 3600000, falls back to the 2h row without rewriting the
     * pref, which keeps 3600000 until the user taps a row.
     */
    public final void initAutoPauseOptions() {
        long currentDuration = MyApplication.getInstance().getPrefManager().getAutoPauseDuration();
        View defaultSelection;
        if (currentDuration == 14400000L) {
            defaultSelection = autoPause4hLayout;
        } else if (currentDuration == 21600000L) {
            defaultSelection = autoPause6hLayout;
        } else if (currentDuration == -1L) {
            defaultSelection = autoPauseNeverLayout;
        } else {
            defaultSelection = autoPause2hLayout;
        }
        selectAutoPauseOption(defaultSelection);

        // These listeners replace onClick for the auto-pause rows, so their clicks are neither
        // logged nor gated by the parental lock.
        autoPause2hLayout.setOnClickListener(this::selectAutoPause2h);
        autoPause4hLayout.setOnClickListener(this::selectAutoPause4h);
        autoPause6hLayout.setOnClickListener(this::selectAutoPause6h);
        autoPauseNeverLayout.setOnClickListener(this::selectAutoPauseNever);
    }
}
