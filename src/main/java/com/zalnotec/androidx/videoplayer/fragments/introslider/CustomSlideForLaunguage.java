/*
 * Shows an intro slide for choosing the app language from a fixed list of codes. onCreateView
 * inflates the layout and points the reset, back and next buttons at this fragment's onClick.
 * Every onResume reads the login state, rebuilds the language list and creates a new adapter whose
 * selection callback stores the chosen code. When signed out, a new language is applied in place;
 * when signed in, the change goes through a confirm dialog that logs out and restarts. Next ends
 * the intro and may open the login screen, while Back finishes the host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.LanguageAdapter;
import unnamed.LocaleHelper;
import androidx.annotation.Nullable;

public class CustomSlideForLaunguage extends SlideFragment implements View.OnClickListener {
    public static final String TAG = "CustomSlideForLaunguage";
    public ParallaxLinearLayout parallaxLayout;
    public RecyclerView recyclerView;
    /**
     * Holds the position of the stored language code in the list built by populateLanguages. It
     * keeps its previous value, starting at 0, when no code matches.
     */
    public int selectedIndex;
    public Context context;
    public ArrayList<LanguageModel> languages;
    public LanguageAdapter adapter;
    /**
     * Refreshed by updateNavigationButtons on each resume; the reset and selection handlers read
     * it to choose between applying the locale and asking to restart.
     */
    public boolean isSignedIn;
    public TextView resetButton, backButton, nextButton;



    public LanguageSelectListener listener;

    public CustomSlideForLaunguage(LanguageSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forlaungaugae, container, false);
        context = getContext();
        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: isSignedIn must be refreshed first because the adapter callback and the
        // reset handler branch on it, and languages must be filled before setupRecyclerView passes
        // them to the adapter.
        updateNavigationButtons();
        populateLanguages();
        setupRecyclerView();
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

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Back finishes the host activity, Next runs the intro-completion
        // path, and Reset switches to "en" only when the stored code is something else.
        if (view.getId() != R.id.tv_btn_back) {
            if (view.getId() != R.id.tv_btn_next) {
                if (view.getId() == R.id.tv_btn_reset) {
                    String currentCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
                    if (!currentCode.equals("en")) {
                        MyApplication.getInstance().getPrefManager().setLanguageCode("en");
                        if (!isSignedIn) {
                            // When signed out, the locale is applied in place and the list is
                            // redrawn.
                            LocaleHelper.applyLocale(context, "en");
                            CommonMethods.setAppLanguage(context);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // When signed in, "en" has already been saved, so the dialog only
                            // decides whether to log out and restart. Cancelling leaves "en"
                            // stored without applying it to the current screen.
                            showRestartDialog();
                        }
                    }
                }
            } else {
                launchLoginIfPurple();
            }
        } else {
            Objects.requireNonNull(getActivity()).finish();
        }

    }

    private void populateLanguages() {
        // HashMap iteration order is unspecified, so the order of the shown list, and with it
        // selectedIndex, follows the map's internal order and not the order of these put calls.
        HashMap<String, String> langMap = new HashMap<>();
        langMap.put("English", "en");
        langMap.put("Hindi", "hi");
        langMap.put("French", "fr");
        langMap.put("Spanish", "es");
        langMap.put("Chinese", "zh");
        langMap.put("Arabic", "ar");
        langMap.put("Croatian", "hr");
        langMap.put("Slovak", "sk");
        langMap.put("Portuguese", "pt");
        langMap.put("German", "de");
        langMap.put("Romanian ", "ro");
        langMap.put("Italian", "it");
        langMap.put("Dutch", "nl");
        langMap.put("Hebrew", "iw");
        langMap.put("Turkish", "tr");
        langMap.put("Russian", "ru");
        langMap.put("Czech", "cs");
        langMap.put("Hungarian", "hu");

        ArrayList<String> keys = new ArrayList<>(langMap.keySet());

        languages = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            LanguageModel model = new LanguageModel();
            model.setName(keys.get(i));
            model.setCode(langMap.get(keys.get(i)));
            // Each entry is checked against the stored code. If the stored code is "fr" and French
            // lands at index 5 of keys, selectedIndex becomes 5.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(model.getCode())) {
                selectedIndex = i;
            }
            languages.add(model);
        }
    }

    private void setupRecyclerView() {
        // A new adapter is built on every resume and replaces the previous one together with its
        // callback.
        adapter = new LanguageAdapter(context, languages, new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(LanguageAdapter.LanguageViewHolder holder, int position) {
                LanguageModel selected = languages.get(position);
                String currentCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
                if (listener != null) {
                    // "rv" is reported on every tap, even when the tapped language is already the
                    // current one.
                    listener.onSourceChanged("rv");
                }
                if (!currentCode.equals(selected.getCode())) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode(selected.getCode());
                    if (!isSignedIn) {
                        LocaleHelper.applyLocale(context, selected.getCode());
                        CommonMethods.setAppLanguage(context);
                    } else {
                        // When signed in, the new code is saved before the dialog appears, and the
                        // locale is not applied here.
                        triggerRestartDialog(CustomSlideForLaunguage.this);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        if (selectedIndex != -1) {
            recyclerView.scrollToPosition(selectedIndex);
        }

        if (listener != null) {
            // "direct" is reported once for each setup, which means once per resume.
            listener.onSourceChanged("direct");
        }
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_language);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        nextButton = view.findViewById(R.id.tv_btn_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    private void updateNavigationButtons() {
        // Exactly one of Back and Next is visible, chosen by the login state read here.
        isSignedIn = MyApplication.getInstance().getPrefManager().isLoggedIn();
        if (!isSignedIn) {
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the given fragment's private showRestartDialog, which uses that fragment's
     * context field, so the fragment's view must already have been created.
     */
    public static void triggerRestartDialog(CustomSlideForLaunguage hostFragment) {
        hostFragment.showRestartDialog();
    }

    private void showRestartDialog() {
        DialogUtils.showConfirmDialog(context, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                CommonMethods.logoutAndRestart(context, null, MyApplication.getRemoteConfig());
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    private void launchLoginIfPurple() {
        // The intro is marked completed before the app type is checked, so it stays completed even
        // when no login screen opens.
        MyApplication.getInstance().getPrefManager().setIntroCompleted(true);
        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        UtilMethods.logEvent("login123_app_type111", appType + "");
        Intent intent = null;
        // Only an app type equal to "Purple IPTV" ignoring case, for example "purple iptv",
        // produces a login intent; a null or any other type leaves intent null, and the slide
        // stays open.
        if (appType != null && appType.equalsIgnoreCase("Purple IPTV")) {
            intent = new Intent(context, CustomLoginActivity.class);
        }

        if (intent != null) {
            // After starting the login screen, the next line casts context, taken from getContext
            // in onCreateView, to Activity and finishes it, so the host activity must be an
            // Activity.
            startActivity(intent);
            ((Activity) context).finish();
        }
    }


    public interface LanguageSelectListener {
        /**
         * Receives "rv" after each list tap and "direct" after each list setup.
         */
        void onSourceChanged(String source);
    }

}
