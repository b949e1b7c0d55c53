/*
 * Drives the EPG settings screen. It has four toggle rows backed by preferences and two day-count
 * pickers. The all-channels and channels-with-EPG rows act as a pair: each click writes both
 * preferences to opposite values and swaps their highlight. The preview-player and old-layout rows
 * toggle independently. Tapping a day-count area rebuilds its option list and opens a dropdown
 * `PopupWindow` under the matching text view. Picking an entry writes the number to that text view
 * and to the preference, then closes the popup. Each popup is kept in a field so that reopening
 * first dismisses the one already shown.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;

import unnamed.DeviceInfoKt;
import unnamed.PopupOptionAdapter;

public class GeneralSetting_EPGFragment extends Fragment implements View.OnClickListener {
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public static final String MEDIA_TYPE = "media_type";
    /**
     * Both lists are replaced with a freshly built list on every tap of their area. The initial
     * empty lists are never shown.
     */
    public ArrayList<Integer> pastDays = new ArrayList<>();
    public ArrayList<Integer> currentDays = new ArrayList<>();


    public LinearLayout allChannelsOption;
    public LinearLayout channelsWithEpgOption;
    public LinearLayout previewPlayerOption;
    public LinearLayout oldLayoutOption;
    public boolean epgEnabled;

    public View currentDaysView;
    public View pastDaysView;
    public TextView currentDaysText;
    public TextView pastDaysText;
    /**
     * Hold the most recent popup of each kind. The show methods dismiss it before building a new
     * one, and the item click handlers use it to close the popup.
     */
    public PopupWindow currentDaysPopup;
    public PopupWindow pastDaysPopup;

    public SettingGeneralActivity activity;

    public ConnectionInfoModel connectionInfo;

    /**
     * The highlight of the channel pair is derived only from `isShowChannelsOnlyWithEpg`. True
     * selects the EPG-only row, and otherwise the all-channels row is selected. The preview and
     * old-layout rows each mirror their own preference.
     */
    private void updateOptionStates() {
        if (MyApplication.getInstance().getPrefManager().isShowChannelsOnlyWithEpg()) {
            channelsWithEpgOption.setSelected(true);
            allChannelsOption.setSelected(false);

        } else {
            allChannelsOption.setSelected(true);
            channelsWithEpgOption.setSelected(false);
        }
        if (MyApplication.getInstance().getPrefManager().isPreviewPlayerEnabled()) {
            previewPlayerOption.setSelected(true);
        } else {
            previewPlayerOption.setSelected(false);
        }
        if (MyApplication.getInstance().getPrefManager().isGenSetShowEpgOldLayout()) {
            oldLayoutOption.setSelected(true);
        } else {
            oldLayoutOption.setSelected(false);
        }

    }

    private void bindViews(View view) {
        allChannelsOption = (LinearLayout) view.findViewById(R.id.ll_show_all_channels);
        channelsWithEpgOption = (LinearLayout) view.findViewById(R.id.ll_show_channels_only_with_epg);
        previewPlayerOption = (LinearLayout) view.findViewById(R.id.ll_show_epg_preview_player);
        oldLayoutOption = (LinearLayout) view.findViewById(R.id.ll_show_epg_old_layout);
        this.channelsWithEpgOption.setOnClickListener(this);
        this.previewPlayerOption.setOnClickListener(this);
        this.oldLayoutOption.setOnClickListener(this);
        this.allChannelsOption.setOnClickListener(this);


        // These text views show the stored counts and also serve as popup anchors, so each popup's
        // width comes from its text view.
        currentDaysText = view.findViewById(R.id.txtEpgDisplayDay);
        pastDaysText = view.findViewById(R.id.txtEpgDisplayPastDay);
        currentDaysView = view.findViewById(R.id.rlCurrentDays);
        pastDaysView = view.findViewById(R.id.rlPastDays);

        currentDaysView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options are rebuilt on each tap, and the list passed to the popup is the one its
                // click handler indexes into.
                currentDays = createCurrentDaysOptions();
                showCurrentDaysPopup(currentDays, currentDaysText);
            }
        });
        pastDaysView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pastDays = createPastDaysOptions();
                showPastDaysPopup(pastDays, pastDaysText);
            }
        });

        // Concatenating with "" turns the int into a string. Passing a bare int to `setText` would
        // make `TextView` look it up as a string resource id.
        currentDaysText.setText("" + MyApplication.getInstance().getPrefManager().getCurrentDaysCount());
        pastDaysText.setText("" + MyApplication.getInstance().getPrefManager().getPastDaysCount());
    }

    @Override
    public void onClick(View view) {
        DeviceInfoKt.getAnalytics().logEvent(view, this);
        switch (view.getId()) {
            case R.id.ll_show_all_channels:

                // The outcome depends on `isShowAllChannels`. Example: if it is true, a tap writes
                // show-all false and only-with-EPG true and highlights the EPG row. So tapping
                // this row toggles the pair rather than only selecting itself.
                if (MyApplication.getInstance().getPrefManager().isShowAllChannels()) {
                    channelsWithEpgOption.setSelected(true);
                    allChannelsOption.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                    MyApplication.getInstance().getPrefManager().setShowChannelsOnlyWithEpg(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                    MyApplication.getInstance().getPrefManager().setShowChannelsOnlyWithEpg(false);
                    channelsWithEpgOption.setSelected(false);
                    allChannelsOption.setSelected(true);
                }
                break;
            case R.id.ll_show_channels_only_with_epg:

                // Mirror of the case above, decided by `isShowChannelsOnlyWithEpg`. Both
                // preferences are again written so they stay opposite.
                if (MyApplication.getInstance().getPrefManager().isShowChannelsOnlyWithEpg()) {
                    channelsWithEpgOption.setSelected(false);
                    allChannelsOption.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                    MyApplication.getInstance().getPrefManager().setShowChannelsOnlyWithEpg(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                    MyApplication.getInstance().getPrefManager().setShowChannelsOnlyWithEpg(true);
                    channelsWithEpgOption.setSelected(true);
                    allChannelsOption.setSelected(false);
                }
                break;
            case R.id.ll_show_epg_preview_player:
                // Plain toggle: the stored value is inverted and the row's highlight follows it.
                // The old-layout case below works the same way with its own preference.
                if (MyApplication.getInstance().getPrefManager().isPreviewPlayerEnabled()) {
                    previewPlayerOption.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setPreviewPlayer(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setPreviewPlayer(true);
                    previewPlayerOption.setSelected(true);
                }
                break;
            case R.id.ll_show_epg_old_layout:
                if (MyApplication.getInstance().getPrefManager().isGenSetShowEpgOldLayout()) {
                    oldLayoutOption.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setGenSetShowEpgOldLayout(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setGenSetShowEpgOldLayout(true);
                    oldLayoutOption.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = (SettingGeneralActivity) getActivity();
        this.connectionInfo = this.activity.connectionInfo;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView =
                layoutInflater.inflate(R.layout.fragment_settings_general_epg, viewGroup, false);
        bindViews(onCreateView);
        updateOptionStates();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "GEN SET EPG");
        return onCreateView;
    }


    /**
     * Returns 1 to 7 in order, so adapter position p maps to p + 1 days. Example: position 0 gives
     * 1.
     */
    public final ArrayList<Integer> createCurrentDaysOptions() {
        ArrayList<Integer> currentDays = new ArrayList<>();
        currentDays.add(1);
        currentDays.add(2);
        currentDays.add(3);
        currentDays.add(4);
        currentDays.add(5);
        currentDays.add(6);
        currentDays.add(7);
        return currentDays;
    }

    /**
     * Returns 0 to 6, so position p maps to p days. Zero past days can be chosen, whereas the
     * current-days list starts at 1.
     */
    public final ArrayList<Integer> createPastDaysOptions() {
        ArrayList<Integer> pastDays = new ArrayList<>();
        pastDays.add(0);
        pastDays.add(1);
        pastDays.add(2);
        pastDays.add(3);
        pastDays.add(4);
        pastDays.add(5);
        pastDays.add(6);
        return pastDays;
    }

    public final void showPastDaysPopup(final ArrayList<Integer> options, View anchorView) {
        // Dismissing the previous popup first means repeated taps never stack windows.
        if (pastDaysPopup != null) {
            pastDaysPopup.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_ attributes are not applied. The
        // popup's size comes from the `PopupWindow` constructor arguments instead.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        // Set the popup width to match anchor view's width
        int anchorWidth = anchorView.getWidth();
        int popupWidth = anchorWidth; // Use anchor width

        // A new `LinearLayoutManager` lists the options vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The last argument makes the window focusable, so it receives key input while open. Its
        // height wraps the list content.
        pastDaysPopup = new PopupWindow(
                popupView,
                popupWidth, // Set width to match anchor
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Runs when an option is chosen. It looks up the value at the clicked position in the same
        // list used to build the adapter, shows it, stores it as the past-days count, and then
        // closes the popup held in the field at click time.
        PopupOptionAdapter adapter = new PopupOptionAdapter(activity, options, new PopupOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupOptionAdapter.OptionViewHolder holder, int position) {
                Integer selected = options.get(position);
                // Appending "" converts the Integer to text, so it is not taken as a resource id.
                pastDaysText.setText(selected + "");
                MyApplication.getInstance().getPrefManager().setPastDaysCount(selected);
                pastDaysPopup.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        if (pastDaysPopup != null) {
            // Placed directly below the anchor with zero offsets, left edges aligned.
            pastDaysPopup.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Instance method that returns a separate new fragment with an empty arguments bundle.
     */
    public GeneralSetting_EPGFragment newInstance() {
        GeneralSetting_EPGFragment gensetting_EPGFragment = new GeneralSetting_EPGFragment();
        gensetting_EPGFragment.setArguments(new Bundle());
        return gensetting_EPGFragment;
    }

    /**
     * Same steps as `showPastDaysPopup`, but it uses `currentDaysPopup` and `currentDaysText` and
     * writes the current-days preference. With the 1 to 7 list, no zero entry can be picked.
     */
    public final void showCurrentDaysPopup(final ArrayList<Integer> options, View anchorView) {
        if (currentDaysPopup != null) {
            currentDaysPopup.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        // Set the popup width to match anchor view's width
        int anchorWidth = anchorView.getWidth();
        int popupWidth = anchorWidth; // Use anchor width

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        currentDaysPopup = new PopupWindow(
                popupView,
                popupWidth, // Set width to match anchor
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        PopupOptionAdapter adapter = new PopupOptionAdapter(activity, options, new PopupOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupOptionAdapter.OptionViewHolder holder, int position) {
                // Example: tapping the third row gives position 2, which is value 3. The text
                // becomes "3" and the stored current-days count becomes 3.
                Integer selected = options.get(position);
                currentDaysText.setText(selected + "");
                MyApplication.getInstance().getPrefManager().setCurrentDaysCount(selected);
                currentDaysPopup.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        if (currentDaysPopup != null) {
            currentDaysPopup.showAsDropDown(anchorView, 0, 0);
        }
    }
}
