/*
 * Offers a two-item choice between TV and mobile layouts, and each pick is stored through the
 * application's pref manager. A tap marks the device type as set and writes the TV flag according
 * to which label was chosen. The reset button is hidden, but its handler would set the type from
 * CommonMethods.isTelevision. The back button finishes the host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.CommonMethods;
import unnamed.DataCallback;
import unnamed.FormatAdapter;

public class SettingsDeviceTypeFragment extends Fragment implements View.OnClickListener {

    public static final String REQUEST_TAG_ARG = "req_tag";

    public String requestTag;
    public Context context;

    public ArrayList<String> layoutNames;
    public FormatAdapter layoutAdapter;

    public RecyclerView recyclerView;
    public TextView resetButton;
    public TextView backButton;
    public LinearLayout formatListLayout;
    public TextView noFormatText;
    public static DataCallback sharedInstance;

    public static SettingsDeviceTypeFragment newInstance(String requestTag) {

        SettingsDeviceTypeFragment fragment = new SettingsDeviceTypeFragment();

        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_ARG, requestTag);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();

        if (getArguments() != null) requestTag = getArguments().getString(REQUEST_TAG_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // bindViews must run before setupLayoutList, which sets visibility on the views it finds.
        View rootView = inflater.inflate(R.layout.fragment_settings_device_type, container, false);

        bindViews(rootView);
        setupLayoutList();

        return rootView;
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_sf);
        resetButton = rootView.findViewById(R.id.tv_btn_reset);
        backButton = rootView.findViewById(R.id.tv_btn_back);
        formatListLayout = rootView.findViewById(R.id.ll_list_format);
        noFormatText = rootView.findViewById(R.id.tv_no_format);

        resetButton.setOnClickListener(this);
        // The button is hidden but keeps its listener, so onClick's reset branch stays wired.
        resetButton.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
    }

    private void setupLayoutList() {

        // The items come in a fixed order, with the TV label at position 0 and the mobile label at
        // position 1.
        layoutNames = new ArrayList<>();
        layoutNames.add(context.getString(R.string.setting_tv_layout));
        layoutNames.add(context.getString(R.string.setting_mobile_layout));

        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);

        layoutAdapter =
                new FormatAdapter(
                        context,
                        layoutNames,
                        new FormatAdapter.OnFormatClickListener() {

                            @Override
                            public void onItemClick(FormatAdapter.FormatViewHolder holder, int pos) {

                                // The type is marked as set on any tap, before the label is
                                // matched.
                                MyApplication.getInstance()
                                        .getPrefManager()
                                        .setDeviceTypeSet(true);

                                // The match is done on label text with contains, not on position;
                                // if one label contained the other, the TV branch would win
                                // because it is tested first.
                                if (layoutNames.get(pos).contains(context.getString(R.string.setting_tv_layout))) {

                                    MyApplication.getInstance().getPrefManager().setTvDevice(true);

                                } else if (layoutNames.get(pos).contains(context.getString(R.string.setting_mobile_layout))) {

                                    MyApplication.getInstance().getPrefManager().setTvDevice(false);
                                    MyApplication.getInstance().getPrefManager().doNothing("bindData");
                                }
                            }

                            // Focus changes are ignored.
                            @Override
                            public void onFocusChange(FormatAdapter.FormatViewHolder holder,
                                                          int pos,
                                                          boolean hasFocus) {
                            }
                        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(layoutAdapter);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.tv_btn_reset) {

            // Reset derives the type from CommonMethods.isTelevision instead of from a list
            // selection.
            MyApplication.getInstance().getPrefManager().setDeviceTypeSet(true);

            if (CommonMethods.isTelevision(context)) {

                MyApplication.getInstance().getPrefManager().setTvDevice(true);

            } else {

                MyApplication.getInstance().getPrefManager().setTvDevice(false);
                MyApplication.getInstance().getPrefManager().doNothing("tv_btn_reset");
            }

            // The list contents do not change here; the adapter only rebinds its rows.
            layoutAdapter.notifyDataSetChanged();

        } else if (id == R.id.tv_btn_back) {

            // Throws NullPointerException if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).finish();
        }
    }
}
