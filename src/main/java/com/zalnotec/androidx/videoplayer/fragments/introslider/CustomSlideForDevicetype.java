/*
 * Shows an intro slide that chooses between a TV and a mobile layout. onCreateView first guesses
 * the device type with CommonMethods.detectTelevision, stores that guess in the preference
 * manager, highlights the matching row and fills an instruction line that names the guessed
 * layout. Tapping a row overrides the guess, also marks the device type as chosen by the user, and
 * calls onDeviceSelected. Next stays enabled, so leaving without a tap keeps the detected value
 * and never sets the chosen-by-user flag.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import java.util.Locale;

import unnamed.CommonMethods;
import androidx.annotation.Nullable;

public class CustomSlideForDevicetype extends SlideFragment {
    public LanguageListener languageListener;
    public ParallaxLinearLayout parallaxLayout;

    public CustomSlideForDevicetype(LanguageListener languageListener) {
        this.languageListener = languageListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_fordeviceselect, container, false);
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);

        TextView textIns = view.findViewById(R.id.text_ins);
        LinearLayout llMobile = view.findViewById(R.id.ll_mobile);
        LinearLayout llTv = view.findViewById(R.id.ll_tv);
        llTv.requestFocus();

        // This TV highlight is only a default; both branches below set the selected state of both
        // rows and override it.
        llTv.setSelected(true);
        String strDevicetype;
        if (CommonMethods.detectTelevision(getContext())) {
            MyApplication.getInstance().getPrefManager().setTvDevice(true);
            llMobile.setSelected(false);
            llTv.setSelected(true);
            strDevicetype = getContext().getString(R.string.setting_tv_layout);
        } else {
            MyApplication.getInstance().getPrefManager().setTvDevice(false);
            // Only the mobile outcome stores this source string, here and in the mobile click
            // handler; the TV branch and the TV handler leave the stored source as it was.
            MyApplication.getInstance().getPrefManager().setDeviceTypeSource("CustomSlideForDevicetype");
            llTv.setSelected(false);
            llMobile.setSelected(true);
            strDevicetype = getContext().getString(R.string.setting_mobile_layout);
        }

        // The dialog string is used as a format pattern with the layout label as its single
        // argument. On a detected TV, for example, the setting_tv_layout text fills the
        // placeholder. Locale.US keeps the formatting rules the same whatever the device locale
        // is.
        textIns.setText(String.format(Locale.US, getContext().getString(R.string.str_device_type_dialog), strDevicetype));
        llMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
                MyApplication.getInstance().getPrefManager().setTvDevice(false);
                MyApplication.getInstance().getPrefManager().setDeviceTypeSource("CustomSlideForDevicetype");
                llMobile.setSelected(true);
                llTv.setSelected(false);
                // languageListener is called without a null check, in this handler and the TV one,
                // so the constructor must get a non-null listener before any row is tapped.
                languageListener.onDeviceSelected();
            }
        });
        llTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
                MyApplication.getInstance().getPrefManager().setTvDevice(true);
                llMobile.setSelected(false);
                llTv.setSelected(true);
                languageListener.onDeviceSelected();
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

    public interface LanguageListener {
        void onDeviceSelected();
    }

    /**
     * Always returns false, whatever the key code or event.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        event.getAction();
        return false;
    }
}
