/*
 * Settings screen with two buttons: one deletes the app's cache directory and reports the result
 * in a toast, and the other closes the host activity. newInstance stores a request tag in the
 * arguments, and onCreate reads it back. onCreateView binds both buttons to this fragment's
 * onClick and focuses the clear button. onClick then dispatches by view id.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import java.util.Objects;

import java.io.File;

/**
 * Use the {@link SettingsClearCatchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsClearCatchFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_REQ_TAG = "req_tag";
    public String reqTag;
    public SettingsFragmentActivity activity;
    public TextView clearCacheButton;
    public TextView backButton;

    public SettingsClearCatchFragment() {
        // Required empty public constructor
    }

    public static SettingsClearCatchFragment newInstance(String param1) {
        SettingsClearCatchFragment fragment = new SettingsClearCatchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            reqTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_settings_clear_catch,
                container, false);
        bindViews(layout);
        // The clear button gets initial focus, so on D-pad devices a single confirm press clears
        // the cache.
        focusClearButton();
        return layout;
    }

    private void bindViews(View layout) {
        clearCacheButton = layout.findViewById(R.id.tv_btn_clear_catch);
        backButton = layout.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        clearCacheButton.setOnClickListener(this);
    }

    private void focusClearButton() {
        clearCacheButton.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_clear_catch:
                // requireContext throws if the fragment is no longer attached.
                clearCache(requireContext());
                break;

            case R.id.tv_btn_back:
                // requireNonNull throws a NullPointerException instead of returning silently when
                // no activity is attached.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    public void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            // The success toast appears only if the whole tree is deleted, including the cache
            // directory itself.
            if (deleteRecursively(dir)) {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_failed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first: all children, then the directory. Example: dir holding a.txt and
     * sub/b.txt deletes a.txt, then b.txt, then sub, then dir. The first failure returns false and
     * leaves the remaining entries in place. A null argument, or one that is neither a directory
     * nor a file (such as a missing path), counts as success.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null && children.length != 0) {
                for (String child : children) {
                    boolean success = deleteRecursively(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return true;
        }
    }
}
