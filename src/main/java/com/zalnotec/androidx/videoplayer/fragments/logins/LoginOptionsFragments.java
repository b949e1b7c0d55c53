/*
 * Shows three login options, each a SplashSubBtnTextView that logs an analytics event when tapped
 * and asks the hosting PlaylistLoginActivity to show fragment 3, 4 or 5. bindViews gives each
 * button a label, the same icon and a height from a dimension resource, and sets one font from the
 * assets on all three. It also shows a legal notice from the remote config when there is one. All
 * resource lookups and navigation go through the activity field set in onCreate, so the host must
 * be PlaylistLoginActivity.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import unnamed.DeviceInfoKt;
import unnamed.StringChecks;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginOptionsFragments#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginOptionsFragments extends Fragment implements View.OnClickListener {

    // UI reference
    public ImageView logoImage;
    /**
     * Custom buttons configured through setup and styled through their inner textView in
     * bindViews.
     */
    public SplashSubBtnTextView m3uButton, xstreamButton, oneStreamButton;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    /**
     * Cast in onCreate; every string, asset and dimension lookup and every navigation call in
     * onClick goes through it.
     */
    public PlaylistLoginActivity activity;


    public LoginOptionsFragments() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginOptionsFragments.
     */
    // TODO: Rename and change types and number of parameters
    public static LoginOptionsFragments newInstance(String param1, String param2) {
        LoginOptionsFragments fragment = new LoginOptionsFragments();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_options_fragments, container, false);
        bindViews(view);
        // Logs an analytics event tagged with this class's simple name each time the view is
        // created.
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", LoginOptionsFragments.class.getSimpleName());
        return view;
    }


    private void bindViews(View view) {
        this.m3uButton = view.findViewById(R.id.text_btn_m3u);
        this.xstreamButton = view.findViewById(R.id.text_btn_xstream);
        this.oneStreamButton = view.findViewById(R.id.text_btn_1stream);
        this.logoImage = view.findViewById(R.id.app_logo_main);

        // Each button gets its label, the value 17, the person icon and the button height;
        // getDimension returns float pixels and the int cast truncates, so 48.6 becomes 48.
        m3uButton.setup(activity.getString(R.string.fragment_live_load_playlist_from_url),
                        17, R.drawable.ic_person_black_24dp,
                        (int)activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        // Gives the first option the initial focus when the screen opens.
        m3uButton.requestFocus();

        // Font Change
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_medium_500.ttf");
        m3uButton.textView.setTypeface(typeface);
        xstreamButton.textView.setTypeface(typeface);
        oneStreamButton.textView.setTypeface(typeface);

        xstreamButton.setup(activity.getString(R.string.fragment_live_login_with_xstream_url),
                        17, R.drawable.ic_person_black_24dp,
                (int)activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));

        oneStreamButton.setup(activity.getString(R.string.fragment_live_login_with_1stream_url),
                17, R.drawable.ic_person_black_24dp,
                (int)activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));

        m3uButton.setOnClickListener(this);
        xstreamButton.setOnClickListener(this);
        oneStreamButton.setOnClickListener(this);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The legal text is rendered as HTML only when the remote config has a non-empty message
        // and the device is online; otherwise the layout's text stays.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.isConnected(activity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }
    }

    private void noOp() {
//        no operation
    }

    @Override
    public void onClick(View view) {
        // Each option logs its own label against this fragment, then passes its number to
        // showFragment; other view ids do nothing.
        switch (view.getId()) {

            case R.id.text_btn_m3u:
                DeviceInfoKt.getAnalytics().logEvent(this, "M3u");
                activity.showFragment(3);
                break;

            case R.id.text_btn_xstream:
                DeviceInfoKt.getAnalytics().logEvent(this, "xstream");
                activity.showFragment(4);
                break;

            case R.id.text_btn_1stream:
                DeviceInfoKt.getAnalytics().logEvent(this, "1stream");
                activity.showFragment(5);
                break;

            default:
                break;

        }
    }
}
