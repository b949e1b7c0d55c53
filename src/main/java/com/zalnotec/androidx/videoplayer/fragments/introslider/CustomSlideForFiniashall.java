/*
 * Shows the last intro slide, with a completion animation and a setup-complete message.
 * onCreateView inflates the layout, loads the raw Lottie animation into its view, applies the
 * shared background and keeps a reference to the text view. onResume then sets the message each
 * time the slide resumes. Next is always enabled.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import androidx.annotation.Nullable;

public class CustomSlideForFiniashall extends SlideFragment {
    public static final String TAG = "CustomSlideForFiniash";
    public TextView completeText;
    public ParallaxLinearLayout parallaxLayout;
    public LottieAnimationView animationView;


    public FinishListener listener;

    public CustomSlideForFiniashall(FinishListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_foralldone, container, false);
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);
        animationView = view.findViewById(R.id.animationView);
        // setAnimation only loads the animation; playback and looping follow the view's own
        // settings.
        animationView.setAnimation(R.raw.alldone);
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        completeText = view.findViewById(R.id.tv_setup_complete);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // completeText is assigned only in onCreateView, so the check skips the update when no
        // view has been created.
        if (completeText != null) {
            completeText.setText(R.string.setup_complete_press_ok_to_login);
        }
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

    public interface FinishListener {
        void onFinish();
    }
}
