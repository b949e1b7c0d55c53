package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;

/**
 * The first screen of the WinPlusActivate app mode: the device activation screen, held as a child
 * so that the host can tell this mode's root screen apart from the plain activation screen.
 */
public class LoginWithWinLoginFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public static LoginWithWinLoginFragment newInstance(String param1, String param2) {
        LoginWithWinLoginFragment fragment = new LoginWithWinLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.win_login_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored child fragment is kept, so only the first creation adds it.
        if (savedInstanceState == null) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.win_login_container, LoginWithActiveDeviceFragment.newInstance(
                            args.getString(ARG_PARAM1), args.getString(ARG_PARAM2)))
                    .commit();
        }
    }
}
