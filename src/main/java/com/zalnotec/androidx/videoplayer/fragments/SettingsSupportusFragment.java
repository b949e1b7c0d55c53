/*
 * Shows a support screen whose rows open contact channels taken from the saved remote
 * configuration. onCreate keeps the host activity and the request tag. onCreateView inflates the
 * layout, makes this fragment the click listener of every row and reads the config once. onClick
 * then builds a telegram, WhatsApp, Skype or mailto target from that config, or shows a toast when
 * the config or the chosen value is missing. The web row instead starts another
 * SettingsFragmentActivity, and the back row finishes the host.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.AppConstants;

public class SettingsSupportusFragment extends Fragment implements  View.OnClickListener{

    /**
     * Bundle key under which newInstance stores the request tag that onCreate reads back into
     * requestTag.
     */
    public static final String REQ_TAG_KEY = "req_tag";
    public SettingsFragmentActivity activity;
    public String requestTag;
    /**
     * Read once in loadRemoteConfig and not refreshed while the view lives; onClick checks it for
     * null before each contact lookup.
     */
    public RemoteConfigModel remoteConfig;
    public TextView backButton;
    public LinearLayout mailLayout;
    public LinearLayout whatsappLayout;
    public LinearLayout skypeLayout;
    public LinearLayout telegramLayout;
    public LinearLayout webLayout;
    public SettingsSupportusFragment() {
        // Required empty public constructor
    }


    /**
     * Puts param1 into the fragment's arguments rather than a field, so the tag is still there
     * when the framework recreates the fragment through the empty constructor.
     */
    public static SettingsSupportusFragment newInstance(String param1) {
        SettingsSupportusFragment fragment = new SettingsSupportusFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts the fragment;
        // finishActivity and the toasts depend on this field.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_settings_supportus, container, false);
        // bindViews must run before initViews, because loadRemoteConfig calls requestFocus on
        // mailLayout, which bindViews assigns.
        bindViews(view);
        initViews();
        return view;
    }

    private void bindViews(View view) {
        backButton=view.findViewById(R.id.tv_btn_back);
        mailLayout=view.findViewById(R.id.ll_mail);
        whatsappLayout=view.findViewById(R.id.ll_whatsapp);
        skypeLayout=view.findViewById(R.id.ll_skype);
        telegramLayout=view.findViewById(R.id.ll_telegram);
        webLayout=view.findViewById(R.id.ll_web);
        // Every row shares this fragment as listener, and onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        whatsappLayout.setOnClickListener(this);
        skypeLayout.setOnClickListener(this);
        telegramLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);

    }

    private void finishActivity() {
        activity.finish();
    }

    private void initViews() {
        loadRemoteConfig();
    }

    private void loadRemoteConfig() {
        // Gives the mail row the initial focus, so key navigation starts there.
        mailLayout.requestFocus();
        remoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the intent that openUrl starts with request code 101 is only logged here,
        // not acted on.
        UtilMethods.logDebug("actresu1234_", String.valueOf(resultCode));
        UtilMethods.logDebug("actresu1234_requestCode", String.valueOf(requestCode));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_btn_back:
                finishActivity();
                break;
            case R.id.ll_telegram:
                // A null config or an empty value shows the unavailable toast; otherwise the
                // stored value is opened as a URL exactly as stored.
                if (remoteConfig==null || remoteConfig.getSupport_telegram().equals(""))
                    showContactUnavailable();
                else
                    openUrl(remoteConfig.getSupport_telegram());
                break;
            case R.id.ll_whatsapp:
                if (remoteConfig==null ||remoteConfig.getSupport_whatsapp().equals(""))
                    showContactUnavailable();
                else
                    openUrl("https://api.whatsapp.com/send?phone="+remoteConfig.getSupport_whatsapp());
                break;
            case R.id.ll_skype:
                // Builds a URI of the form skype:V?chat, which opens only if some installed app
                // handles that scheme; otherwise openUrl shows its toast.
                if (remoteConfig==null ||remoteConfig.getSupport_skype().equals(""))
                    showContactUnavailable();
                else
                    openUrl("skype:"+remoteConfig.getSupport_skype()+"?chat");
                break;
            case R.id.ll_mail:
                if (remoteConfig==null ||remoteConfig.getSupport_email().equals(""))
                    showContactUnavailable();
                else
                openEmail();
                break;
            case R.id.ll_web:
                // This row does not read the remote config; it starts a new
                // SettingsFragmentActivity with the support-us name and tag 21 as extras.
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.SUPPORTUS_NAME);
                intent.putExtra("req_tag", 21);
                startActivity(intent);
                break;

        }
    }

    /**
     * Only reached after onClick has found both remoteConfig and its email present; the SENDTO
     * mailto intent is wrapped in a system chooser.
     */
    private void openEmail() {
        String url="mailto:"+remoteConfig.getSupport_email();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        startActivity(Intent.createChooser(intent, "Chooser Title"));
    }

    public final void openUrl(String url) {
        try
        {
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setData(Uri.parse(url));
            // Any failure to start, such as no activity handling the URI, lands in the catch and
            // shows the app-not-installed toast.
            startActivityForResult(browse,101);
        }
        catch (Exception exception)
        {
            Toast.makeText(activity, activity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_LONG).show();
        }

    }

    public final void showContactUnavailable() {
        Toast.makeText(activity, activity.getString(R.string.str_error_contact_detail_not_available), Toast.LENGTH_LONG).show();
    }
}
