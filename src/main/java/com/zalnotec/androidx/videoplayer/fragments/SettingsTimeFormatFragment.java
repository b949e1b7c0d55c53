/*
 * Lets the user pick a 12- or 24-hour clock format and a time zone, saves both in the app's
 * preference manager and posts a TimeFormatChangedEvent on the default EventBus so listeners can
 * refresh. The zone list is built once per fragment instance from every available Java time-zone
 * ID, each paired with a " GMT±hh:mm" label computed at that moment. bindViews wires the buttons
 * and the zone row, then shows the stored zone. Picking a zone in the popup only updates
 * selectedTimeZoneId and the label; the change button saves it and finishes the activity, while
 * the reset buttons save defaults at once.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConstants;
import unnamed.DataCallback;
import unnamed.FormatAdapter;
import unnamed.SpinnerRowAdapter;
import unnamed.TimeFormatChangedEvent;
import unnamed.TimeZoneListAdapter;

public class SettingsTimeFormatFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public static DataCallback formatHelper;
    public static final String TAG = "SettingsTimeFormatFra";
    public String requestTag;
    public RecyclerView formatList;
    public TextView backButton;
    public TextView resetButton;
    public FormatAdapter formatAdapter;
    public Context context;
    public ArrayList<String> formatNames;
    public TextView changeTimeZoneButton;
    public LinearLayout formatListContainer;
    public TextView noFormatText;
    public TextView timeZoneNameText;
    public Spinner timeZoneSpinner;
    /**
     * Pending choice, saved only by the change button. It is set to the stored zone when the label
     * is refreshed, and to the picked zone when one is picked.
     */
    public String selectedTimeZoneId = AppConstants.DEFAULT_TIMEZONE;
    /**
     * Built in a field initializer, so the list exists before onCreateView. Each entry holds the
     * zone ID as GmtName and its offset label as Gmttime, with offsets taken at the moment the
     * fragment is constructed.
     */
    public ArrayList<SpinnerModel> timeZones = buildTimeZoneModels(TimeZone.getAvailableIDs());
    public SpinnerRowAdapter timeZoneAdapter;
    public WDigitalClock clockView;
    public ArrayAdapter<String> arrayAdapter;
    public TextView resetTimeZoneButton;
    public PopupWindow timeZonePopup;
    public View timeZoneRow;

    public SettingsTimeFormatFragment() {
        // Required empty public constructor
    }

    public static SettingsTimeFormatFragment newInstance(String param1) {
        SettingsTimeFormatFragment fragment = new SettingsTimeFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupFormatList, the adapters and the toasts all use this context, and all of them run
        // after onCreate.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_time_format, container, false);
        bindViews(view);
        clockView = new WDigitalClock(getContext());
        setupFormatList();
        return view;
    }

    private void setupFormatList() {
        formatNames = new ArrayList<>();
        // List order fixes the positions: 0 is the 24-hour label and 1 is the 12-hour label. The
        // label string of the clicked row is itself the value saved as the time format.
        formatNames.add(context.getString(R.string.setting_24_hour));
        formatNames.add(context.getString(R.string.setting_12_hour));
        formatListContainer.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);
        formatAdapter = new FormatAdapter(context, formatNames, new FormatAdapter.OnFormatClickListener() {
            @Override
            public void onItemClick(FormatAdapter.FormatViewHolder holder, int position) {
                // Saves the tapped row's label text, then posts the event so listeners reread the
                // format; the list rows are not redrawn on this path.
                MyApplication.getInstance().getPrefManager().setTimeFormat(formatNames.get(position));
                clockView = new WDigitalClock(getContext());
                EventBus.getDefault().post(new TimeFormatChangedEvent());
            }

            @Override
            public void onFocusChange(FormatAdapter.FormatViewHolder holder, int position, boolean hasFocus) {

            }
        });
        formatList.setLayoutManager(new LinearLayoutManager(context));
        formatList.setAdapter(formatAdapter);
    }

    private void bindViews(View view) {
        formatList = view.findViewById(R.id.recycler_sf);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        timeZoneNameText = view.findViewById(R.id.txtTimeZoneName);
        backButton = view.findViewById(R.id.tv_btn_back);
        changeTimeZoneButton = view.findViewById(R.id.tv_changetimezone);
        resetTimeZoneButton = view.findViewById(R.id.tv_resettimezone);
        formatListContainer = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);
        timeZoneSpinner = view.findViewById(R.id.mytimezonespinner);
        timeZoneRow=view.findViewById(R.id.rlTimeZone);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        changeTimeZoneButton.setOnClickListener(this);
        resetTimeZoneButton.setOnClickListener(this);
        // Opens the zone popup anchored below this row and sized to the row's width.
        timeZoneRow.setOnClickListener(v -> {
            if (timeZones!=null)showTimeZonePopup(timeZones,timeZoneRow);

        });
          // Runs after timeZoneNameText is bound, because the refresh writes into it and also
          // seeds selectedTimeZoneId from the stored zone.
          refreshSelectedTimeZoneLabel();
   }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                requireActivity().finish();
                break;
            case R.id.tv_btn_reset:
                // Saves the 24-hour label as the format, posts the event, then redraws the list
                // rows.
                MyApplication.getInstance().getPrefManager().setTimeFormat(context.getString(R.string.setting_24_hour));
                EventBus.getDefault().post(new TimeFormatChangedEvent());
                formatAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_changetimezone:
                new StringBuilder().append("onClick: timezones:").append(selectedTimeZoneId);
                // Stores whatever was last picked in the popup or spinner, or
                // the stored zone if nothing was picked.
                MyApplication.getInstance().getPrefManager().setTimeZoneId(selectedTimeZoneId);
                Toast.makeText(context, "Timezone Changed Successfully", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new TimeFormatChangedEvent());
                requireActivity().finish();
                break;
            case R.id.tv_resettimezone:
                // Reads the device's current default zone ID through android.text.format.Time and
                // saves it right away. The following label refresh also moves selectedTimeZoneId
                // to that zone if the list contains it.
                Time time = new Time(Time.getCurrentTimezone());
                time.setToNow();
                MyApplication.getInstance().getPrefManager().setTimeZoneId(time.timezone);
                EventBus.getDefault().post(new TimeFormatChangedEvent());
                Toast.makeText(context, "Timezone Reset Successfully", Toast.LENGTH_SHORT).show();
                refreshSelectedTimeZoneLabel();
                break;


        }
    }

    /**
     * Scans the whole list without stopping, so the last entry whose ID equals the stored zone
     * sets both the label and the pending choice. If no entry matches, both keep their earlier
     * values, such as the layout's label text and the default zone ID; an empty list returns at
     * once.
     */
    public final void refreshSelectedTimeZoneLabel() {
         if (timeZones==null || timeZones.isEmpty())
             return;
        for (int i = 0; i < timeZones.size(); i++) {
            if (timeZones.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZoneId())) {
                timeZoneNameText.setText(timeZones.get(i).getGmtName()+"-"+timeZones.get(i).getGmttime());
                selectedTimeZoneId = timeZones.get(i).getGmtName();
            }
        }

    }

    /**
     * For an offset of 19800000 ms, 19800000/3600000 is 5 and (19800000/60000)%60 is 330%60 = 30,
     * giving " GMT+05:30". For -12600000 ms, integer division gives -3 and -210%60 gives -30; the
     * abs calls make these 03 and 30, and the sign comes from offsetMillis, giving " GMT-03:30".
     */
    public final ArrayList<SpinnerModel> buildTimeZoneModels(String[] ids) {
        ArrayList<SpinnerModel> models = new ArrayList<>();
        for (String id : ids) {
            TimeZone timeZone = TimeZone.getTimeZone(id);
            timeZone.getDisplayName();
            // getOffset at the current instant includes any daylight-saving shift, so the label
            // shows the offset in force now rather than the standard offset.
            int offsetMillis = timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis());
            String offset = String.format("%02d:%02d",
                    Math.abs(offsetMillis / 3600000),
                    Math.abs((offsetMillis / 60000) % 60));
            String gmtTime = " GMT" + (offsetMillis >= 0 ? "+" : "-") + offset;
            SpinnerModel model = new SpinnerModel();
            model.setGmtName(timeZone.getID());
            model.setGmttime(gmtTime);
            models.add(model);
        }
        return models;
    }

    /**
     * Any popup still open is dismissed first, so only one is shown. The new popup is focusable,
     * as wide as the anchor and as tall as its content.
     */
    public final void showTimeZonePopup(final ArrayList<SpinnerModel> timeZones, final View selectedTextview) {
        if (timeZonePopup != null)
            timeZonePopup.dismiss();

        LayoutInflater layoutInflater
                = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView=popupView.findViewById(R.id.recycler_popup);
         recyclerView.setLayoutManager(new LinearLayoutManager(context));
        timeZonePopup = new PopupWindow(
                popupView, selectedTextview.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        recyclerView.setAdapter(new TimeZoneListAdapter(context, timeZones, new TimeZoneListAdapter.OnTimeZoneClickListener() {
            @Override
            public void onItemClick(TimeZoneListAdapter.TimeZoneViewHolder holder, int position) {
                // A pick only changes the label and the pending choice; nothing is saved until the
                // change button runs.
                timeZonePopup.dismiss();
                SpinnerModel model=timeZones.get(position);
                timeZoneNameText.setText(model.getGmtName()+"-"+model.getGmttime());
                selectedTimeZoneId=model.getGmtName();
            }

        }));
        // Scrolls the list to the stored zone, or to the last match if there are several, so it is
        // in view when the popup opens.
        for (int i = 0; i < timeZones.size(); i++) {
            if (timeZones.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZoneId())) {
                recyclerView.scrollToPosition(i);
            }
        }
        if (timeZonePopup != null) {
            timeZonePopup.showAsDropDown(selectedTextview, 0, 0);
        }
    }


    /**
     * An alternative picker over the same timeZones list. It preselects the stored zone, sets the
     * selected row's text to white on every layout pass, and writes each selection into
     * selectedTimeZoneId, which again only the change button saves.
     */
    public final void setupTimeZoneSpinner() {

        timeZoneAdapter = new SpinnerRowAdapter(context, R.layout.spinner_rows, timeZones);
        timeZoneSpinner.setAdapter(timeZoneAdapter);
        for (int i = 0; i < timeZones.size(); i++) {
            if (timeZones.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZoneId())) {
                timeZoneSpinner.setSelection(i);
            }
        }
        timeZoneSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) timeZoneSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });
        timeZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SpinnerModel spinnerModel = timeZones.get(i);
                selectedTimeZoneId = spinnerModel.getGmtName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
