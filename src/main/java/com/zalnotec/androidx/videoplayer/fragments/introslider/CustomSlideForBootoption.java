/*
 * Shows an intro slide with Yes and No rows and saves the answer to the boot-on-startup
 * preference. onCreateView inflates the layout, focuses the Yes row first, and attaches click
 * handlers. Each handler writes the preference, flips the selection so only the tapped row is
 * highlighted, and then notifies the listener if one was given. Next stays enabled, so no choice
 * is needed to move on.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import androidx.annotation.Nullable;

public class CustomSlideForBootoption extends SlideFragment {

    public ParallaxLinearLayout parallaxLayout;
    public BootOptionListener listener;

    /**
     * A null listener is allowed; each handler checks for it before calling.
     */
    public CustomSlideForBootoption(BootOptionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forbootdialog, container, false);
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);

        TextView btnYes = view.findViewById(R.id.btn_yes);
        TextView btnNo = view.findViewById(R.id.btn_no);

        LinearLayout llYes = view.findViewById(R.id.ll_yes);
        LinearLayout llNo = view.findViewById(R.id.ll_no);
        llYes.requestFocus();
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving false before notifying means onNo runs with the preference already
                // updated; the Yes handler does the same with true and onYes.
                MyApplication.getInstance().getPrefManager().setBootOnStartup(false);

                llNo.setSelected(true);
                llYes.setSelected(false);

                if(listener != null){
                    listener.onNo();
                }
            }
        });
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setBootOnStartup(true);

                llNo.setSelected(false);
                llYes.setSelected(true);

                if(listener != null){
                    listener.onYes();
                }
            }
        });
        // parallaxLayout comes from a lookup by id, and findViewById returns null when no view has
        // that id, so the layout must contain it or this call throws.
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

    public interface BootOptionListener {
        void onYes();
        void onNo();
    }
}
