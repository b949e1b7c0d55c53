/*
 * Shows an intro slide that asks for a yes/later answer on app permission and saves it as a
 * boolean in the shared preference manager. onCreateView inflates the layout, gives the Yes row
 * first focus, and wires both rows so that each tap writes the preference, leaves exactly one row
 * selected and then notifies the optional listener. isNextEnabled always returns true, so the user
 * can move past the slide without choosing.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import androidx.annotation.Nullable;

public class CustomSlideForAppPermission  extends SlideFragment {
    public ParallaxLinearLayout parallaxLayout;

    public AppPermissionListener listener;

    /**
     * The listener may be null; both click handlers check it before calling.
     */
    public CustomSlideForAppPermission(AppPermissionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forpermission, container, false);
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);
        LinearLayout llYes = view.findViewById(R.id.ll_yes);
        LinearLayout llLater = view.findViewById(R.id.ll_lator);
        llYes.requestFocus();
        llLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the listener runs, so onLater sees the stored
                // false value if it reads it.
                MyApplication.getInstance().getPrefManager().setPermissionGranted(false);

                llLater.setSelected(true);
                llYes.setSelected(false);

                if (listener != null) {
                    listener.onLater();
                }
            }
        });
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the Later handler: true is stored, the selection flips to Yes, and
                // onAllowed runs last.
                MyApplication.getInstance().getPrefManager().setPermissionGranted(true);

                llLater.setSelected(false);
                llYes.setSelected(true);

                if (listener != null) {
                    listener.onAllowed();
                }

            }
        });
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);

        return view;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.selected_color;
    }

    @Override
    public int getButtonsColor() {
        return R.color.selected_color;
    }

    @Override
    public boolean isNextEnabled() {
        return true;
    }

    /**
     * Each callback fires only after the preference and the row selection have been updated;
     * onLater belongs to the Later row and onAllowed to the Yes row.
     */
    public interface AppPermissionListener {
        void onLater();

        void onAllowed();
    }
}
