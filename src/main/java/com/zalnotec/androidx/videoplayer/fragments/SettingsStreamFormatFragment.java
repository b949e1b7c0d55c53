/*
 * Lets the user pick a stream format from a fixed list of auto, m3u8 and ts, shown in a
 * RecyclerView. Tapping a row stores that format and sets a "format selected" flag in the app-wide
 * preference manager. Reset writes auto back and rebinds the list. onCreateView runs initViews
 * before setupFormatList, because the list setup uses the views that initViews finds.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppConstants;
import unnamed.DataCallback;
import unnamed.FormatAdapter;

public class SettingsStreamFormatFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_REQ_TAG = "req_tag";
    public static DataCallback dataCallback;
    public RecyclerView recyclerView;
    public TextView resetButton, backButton, noFormatText;
    public LinearLayout formatListLayout;
    public FormatAdapter adapter;
    public ArrayList<String> formats;
    public Context context;
    public String requestTag;

    public SettingsStreamFormatFragment() {

    }

    public static SettingsStreamFormatFragment newInstance(String param1) {
        SettingsStreamFormatFragment fragment = new SettingsStreamFormatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held for the adapter and layout manager; it is null if the fragment is not attached when
        // onCreate runs.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_stream_format, container, false);
        initViews(view);
        setupFormatList();
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_sf);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        formatListLayout = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void setupFormatList() {
        // The list is rebuilt on each view creation, and click positions index into it. For
        // example, position 1 stores "m3u8".
        formats = new ArrayList<>();
        formats.add(AppConstants.STREAM_FORMAT_AUTO);
        formats.add("m3u8");
        formats.add("ts");
        // The list always has three entries, so the list is shown and the empty message hidden
        // without checking its size.
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);
        adapter = new FormatAdapter(context, formats, new FormatAdapter.OnFormatClickListener() {
            @Override
            public void onItemClick(FormatAdapter.FormatViewHolder mainHolder, int position) {
                // Saves the chosen format first and then marks that a format has been chosen.
                MyApplication.getInstance().getPrefManager().setStreamFormat(formats.get(position));
                MyApplication.getInstance().getPrefManager().setFormatSelected(true);
            }

            @Override
            public void onFocusChange(FormatAdapter.FormatViewHolder mainHolder, int position, boolean hasFocus) {

            }
        });
        // A default LinearLayoutManager lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                // requireNonNull throws NullPointerException if the fragment is detached, rather
                // than failing later.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_reset:
                // Reset changes only the stored format, not the selected flag.
                // notifyDataSetChanged then rebinds every row while the formats list itself stays
                // the same.
                MyApplication.getInstance().getPrefManager().setStreamFormat(AppConstants.STREAM_FORMAT_AUTO);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
