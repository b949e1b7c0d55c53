/*
 * Lets the user pick the app language from a two-column grid, stores the chosen code through the
 * app's preference manager, and asks for a restart so the change takes effect. onCreateView binds
 * the buttons, builds the language list and sets up the adapter, whose item callback is
 * onLanguageSelected. It also binds to the OpenVPN service when a VPN is active; onPause unbinds
 * and onResume binds again. A selection or reset writes the new code first, then the restart
 * dialog either restarts through SplashActivity or writes back the code held in languageCode. The
 * Next button marks language selection as done and opens the login screen for one app type.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.LanguageAdapter;
import unnamed.LocaleHelper;
import unnamed.AppConstants2;

public class SettingsLanguageFragment extends Fragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView resetButton, backButton, nextButton;
    public LanguageAdapter languageAdapter;
    public ArrayList<LanguageModel> languageList;
    public Context context;
    public boolean showLanguageSelection;
    /**
     * Holds the code read from preferences just before a change is written. The cancel path of the
     * restart dialog writes it back, so it must be set before showRestartDialog runs.
     */
    public String languageCode;
    /**
     * Position in languageList of the stored language code. It is assigned only inside
     * loadLanguages, so it stays 0 when no entry matches.
     */
    public int selectedIndex;
    public String requestTag;
    public static final String REQUEST_TAG_KEY = "req_tag";
    public OpenVPNService vpnService;
    /**
     * Holds the result of bindService. onPause unbinds only a binding that succeeded, and onResume
     * binds again only when none is held.
     */
    public boolean isServiceBound = false;
    /**
     * Caches the OpenVPNService taken from its LocalBinder, which the restart dialog hands on when
     * a VPN is active. The cast requires the bound service to return an
     * OpenVPNService.LocalBinder.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UtilMethods.logMessage("vpn1234_", "onServiceConnected");
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            vpnService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            UtilMethods.logMessage("vpn1234_", "onServiceDisconnected");
            vpnService = null;
        }
    };


    /**
     * The request tag travels in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back under REQUEST_TAG_KEY.
     */
    public static SettingsLanguageFragment newInstance(String requestTag) {
        SettingsLanguageFragment fragment = new SettingsLanguageFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds only while VpnStatus reports an active VPN. Otherwise isServiceBound stays false, so
     * every onResume repeats the check.
     */
    private void bindVpnService() {
        if (VpnStatus.isVPNActive()) {
            Intent intent = new Intent(context, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            isServiceBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }


    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_language);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        nextButton = view.findViewById(R.id.tv_btn_next);
        // The fragment listens to all three buttons, and onClick tells them apart by view id.
        backButton.setOnClickListener((View.OnClickListener) this);
        nextButton.setOnClickListener((View.OnClickListener) this);
        resetButton.setOnClickListener((View.OnClickListener) this);
    }

    private void updateButtonVisibility() {
        // The show-language-selection preference is read into showLanguageSelection. It decides whether a
        // language change just refreshes the list (false) or goes straight to the restart dialog
        // (true).
        showLanguageSelection = MyApplication.getInstance().getPrefManager().isShowLanguageSelection();
        // Back is always shown and Next is always hidden, whatever the preference holds.
        backButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_back) {
            Activity activity = getActivity();
            // Throws NullPointerException if the fragment is no longer attached to an activity.
            Objects.requireNonNull(activity);
            activity.finish();
        } else if (id == R.id.tv_btn_next) {
            navigateToLogin();
        } else if (id == R.id.tv_btn_reset) {
            // Reset does nothing when the stored code is already "en". Otherwise it stores "en",
            // then either applies the locale at once and refreshes the grid, or asks for a
            // restart. Because languageCode still holds the old code, cancelling that dialog
            // restores it.
            languageCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
            if (!languageCode.equals("en")) {
                MyApplication.getInstance().getPrefManager().setLanguageCode("en");
                if (!showLanguageSelection) {
                    LocaleHelper.setLocale(requireActivity(), "en");
                    if (languageAdapter != null) {
                        languageAdapter.notifyDataSetChanged();
                    }
                } else {
                    showRestartDialog();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as context for service binding, and is later cast to Activity
        // so it can be finished; it must be set before onCreateView runs.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_language, container, false);
        bindViews(view);
        updateButtonVisibility();
        // Order matters: loadLanguages fills languageList and selectedIndex before
        // setupRecyclerView hands them to the adapter, and views must be bound before visibility
        // is set.
        loadLanguages();
        setupRecyclerView();
        bindVpnService();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isServiceBound) {
            bindVpnService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isServiceBound) {
            isServiceBound = false;
            vpnService = null;
            // vpnService is cleared here because unbindService does not trigger
            // onServiceDisconnected.
            context.unbindService(serviceConnection);
        }
    }


    public final void navigateToLogin() {
        // The flag is stored before the app type check, so it is saved even when no login screen
        // is opened.
        MyApplication.getInstance().getPrefManager().setShowLanguageSelection(true);
        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        UtilMethods.logMessage("login123_app_type111", String.valueOf(appType));
        Intent intent = null;

        // Only the "Purple IPTV" app type, compared ignoring case, opens CustomLoginActivity. Any
        // other or null type leaves intent null, so nothing is started and the activity is not
        // finished.
        if (appType != null && appType.equalsIgnoreCase("Purple IPTV")) {
            intent = new Intent(context, CustomLoginActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public final void loadLanguages() {
        HashMap<String, String> languageMap = new HashMap<String, String>();
        languageMap.put("English", "en");
        languageMap.put("Hindi", "hi");
        languageMap.put("French", "fr");
        languageMap.put("Spanish", "es");
        languageMap.put("Chinese", "zh");
        languageMap.put("Arabic", "ar");
        languageMap.put("Croatian", "hr");
        languageMap.put("Slovak", "sk");
        languageMap.put("Portuguese", "pt");
        languageMap.put("German", "de");
        languageMap.put("Romanian ", "ro");
        languageMap.put("Italian", "it");
        languageMap.put("Dutch", "nl");
        languageMap.put("Hebrew", "iw");
        languageMap.put("Turkish", "tr");
        languageMap.put("Russian", "ru");
        languageMap.put("Czech", "cs");
        languageMap.put("Hungarian", "hu");

        // Names follow HashMap key iteration order, not the order they were put in, so the grid
        // order differs from the list above; selectedIndex refers to this order.
        ArrayList<String> chooseItems = new ArrayList<>(languageMap.keySet());

        languageList = new ArrayList<>();
        for (int i = 0; i < chooseItems.size(); i++) {
            LanguageModel model = new LanguageModel();
            model.setName(chooseItems.get(i));
            model.setCode(languageMap.get(chooseItems.get(i)));

            // Each code is compared with the stored preference. For example, a stored "fr" sets
            // selectedIndex to French's position in chooseItems.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(model.getCode())) {
                selectedIndex = i;
            }

            languageList.add(model);
        }
    }

    public final void setupRecyclerView() {
        languageAdapter = new LanguageAdapter(context, languageList, this::onLanguageSelected);
        // Two columns with vertical scrolling. Scrolling to selectedIndex brings the current
        // language into view.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(languageAdapter);

        if (selectedIndex != -1) {
            recyclerView.scrollToPosition(selectedIndex);
        }
    }

    /**
     * Tapping the current language does nothing. Otherwise the new code is stored first. When
     * showLanguageSelection is false the locale is also applied at once. Either way the restart
     * dialog follows.
     */
    public final void onLanguageSelected(LanguageAdapter.LanguageViewHolder holder, int position) {
        LanguageModel item = languageList.get(position);
        languageCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
        if (!languageCode.equals(item.getCode())) {
            MyApplication.getInstance().getPrefManager().setLanguageCode(item.getCode());
            if (!showLanguageSelection) {
                LocaleHelper.setLocale(requireActivity(), item.getCode());
                showRestartDialog();
            } else {
                showRestartDialog();
            }
        }
    }

    // Confirm restarts the app with the new language; cancel restores the previous one.
    public final void showRestartDialog() {
        DialogUtils.showDialog(context, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // VPN handling runs only when a VPN is active and the bound service has been
                // received. Then SplashActivity is started and the host activity finished, so the
                // app restarts under the stored language.
                if (VpnStatus.isVPNActive() && getVpnService(SettingsLanguageFragment.this) != null) {
                    toggleVpnFromDialog(getHostContext(SettingsLanguageFragment.this),
                            getVpnService(SettingsLanguageFragment.this));
                }
                getHostContext(SettingsLanguageFragment.this)
                        .startActivity(new Intent(getHostContext(SettingsLanguageFragment.this), SplashActivity.class));
                ((Activity) getHostContext(SettingsLanguageFragment.this)).finish();

            }

            @Override
            public void onCancel(Dialog dialog) {
                // Restores the code read before the change, falling back to "en" if none was read.
                // The locale is applied again only in the mode where selection applied it.
                String restoredCode = languageCode == null ? "en" : languageCode;
                MyApplication.getInstance().getPrefManager().setLanguageCode(restoredCode);
                if (!showLanguageSelection) {
                    LocaleHelper.setLocale(requireActivity(), restoredCode);
                }
                if (languageAdapter != null) {
                    languageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static void setVpnService(SettingsLanguageFragment fragment, OpenVPNService service) {
        fragment.vpnService = service;
    }

    /**
     * These static accessors let the dialog's anonymous listener reach the fragment's fields.
     */
    public static OpenVPNService getVpnService(SettingsLanguageFragment fragment) {
        return fragment.vpnService;
    }

    public static Context getHostContext(SettingsLanguageFragment fragment) {
        return fragment.context;
    }

    public static void toggleVpnFromDialog(Context mContext, OpenVPNService service) {
        toggleVpn(mContext, service);
    }


    /**
     * If the DNS service is running, broadcasts ACTION_DEACTIVATE, clears the shared
     * AppConstants2.instance2 and stops DNSServices. Otherwise it shows the VPN dialog for the
     * given service.
     */
    public static void toggleVpn(Context context, OpenVPNService service) {
        if (SettingsVpnFragment.isDnsServiceRunning(context)) {
            context.sendBroadcast(new Intent("ACTION_DEACTIVATE"));
            AppConstants2.instance2 = null;
            context.stopService(new Intent(context, DNSServices.class));
        } else {
            DialogUtils.showVpnDialog(context, service);
        }
    }
}
