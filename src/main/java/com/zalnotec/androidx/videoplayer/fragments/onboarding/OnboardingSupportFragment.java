/*
 * Runs a step-by-step onboarding screen whose pages are picked in onCreateView from an intent
 * extra, stored preferences and remote config, with ALL_SET always last. A logo animation plays
 * first; when it ends, logoAnimationFinished opens navigation and playEnterAnimation fills the
 * containers through inflatePageViews and animates them in. Clicks, D-pad keys and the option
 * handlers call goToNextPage or goToPreviousPage, which run animatePageChange to slide out the old
 * title and content and slide in the new ones. currentPageIndex and the two finished flags are
 * saved in onSaveInstanceState and restored in onViewCreated. Subclasses supply the background,
 * content and foreground views and each page's description.
 */
package com.zalnotec.androidx.videoplayer.fragments.onboarding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.OnBoardingActivity;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import androidx.annotation.ColorInt;
import unnamed.OverlayPermissionHelper;
import androidx.annotation.Nullable;
import unnamed.LanguageAdapter;
import androidx.annotation.NonNull;

/**
 * Abstract base for the onboarding screen. It is also the click listener for the reset, back and
 * next buttons, which it registers in setupLanguageAndButtons.
 */
public abstract class OnboardingSupportFragment extends Fragment implements View.OnClickListener {
    /**
     * While false, every Log.e call guarded by it is skipped.
     */
    public static final boolean DEBUG = false;

    public static final String TAG = "OnboardingF";

    // Animation runtime presets in ms.
    public static final long ENTER_DELAY_MS = 500;

    /**
     * Length of each alpha and translation animator that createSlideFadeAnimator builds.
     */
    public static final long ANIMATION_DURATION_MS = 417;

    //做离场动画之前需要的延迟。
    public static final long LOGO_EXIT_DELAY_MS = 1333;

    /**
     * Extra delay given to the content block after the title during a page change. Content exits
     * at 33 ms and enters at 533 ms, slightly behind the title at 0 ms and 500 ms.
     */
    public static final long STAGGER_DELAY_MS = 33;
    /**
     * Bundle key for enterAnimationFinished.
     */
    public static final String ENTER_ANIMATION_FINISHED_KEY =
            "leanback.onboarding.enter_animation_finished";

    // Defaults
    public static final int SLIDE_OFFSET_DP = 60;
    /**
     * Bundle key for currentPageIndex. The saved index is only used as a fallback when the saved
     * page name is not in the rebuilt list.
     */
    public static final String CURRENT_PAGE_INDEX_KEY =
            "leanback.onboarding.current_page_index";
    /**
     * Bundle key for the enum name of the current page. It lets a restore find the same page even
     * when the rebuilt list has shifted positions.
     */
    private static final String CURRENT_PAGE_KEY =
            "leanback.onboarding.current_page";
    /**
     * Bundle key for logoAnimationFinished, so a restore can skip a logo that already played.
     */
    public static final String LOGO_ANIMATION_FINISHED_KEY =
            "leanback.onboarding.logo_animation_finished";
    /**
     * Used for incoming fades and slides so they settle softly; ACCELERATE_INTERPOLATOR drives the
     * outgoing ones.
     */
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final TimeInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Static, and computed in onCreateView only while it is still 0, so the first view creation in
     * the process sets it for every instance. For example, a scaledDensity of 2.0 gives 60 * 2.0 =
     * 120 px.
     */
    public static int sSlideOffsetPx; // Slide distance in pixels, computed from the scaled density.
    /**
     *
     * enum Page for different onboarding sections like BOOT, DEVICE, LANGUAGE, and ALL_SET.
     */
    public enum Page {
        /**
         * Declaration order is not page order: onCreateView adds pages in the order DEVICE, BOOT,
         * LANGUAGE, ALL_SET, and only those whose conditions hold.
         */
        BOOT(R.string.bootoption),
        DEVICE(R.string.deviceoption),
        LANGUAGE(R.string.languageoption),
        ALL_SET(R.string.all_set);

        Page(int titleResourceId) {
            this.titleRes = titleResourceId;
        }

        /**
         * String resource that getPageTitle returns as the page title.
         */
        final int titleRes;
    }

    /**
     * Created during field initialization, before onCreate, so it receives a getActivity method
     * reference rather than an activity value. The Yes handler in setupBootOptions uses it to show
     * the autostart dialog.
     */
    public final OverlayPermissionHelper settingsHelper =
            new OverlayPermissionHelper(this, this::getActivity);

    /**
     * Pages actually shown, indexed by currentPageIndex. onCreateView clears and rebuilds it each
     * time the view is created, and ALL_SET is always the last entry.
     */
    public ArrayList<Page> pages = new ArrayList<>();
    /**
     * Each color has a paired flag because 0 is itself a valid color int. The flag, not the value,
     * decides whether onCreateView applies the stored color to its view.
     */
    @ColorInt
    public int titleColor = 0;
    public boolean isTitleColorSet;
    @ColorInt
    public int descriptionColor = 0;
    public boolean hasDescriptionColor;
    @ColorInt
    public int dotBackgroundColor = 0;
    public boolean isDotColorSet;
    @ColorInt
    public int arrowColor = 0;
    public boolean isArrowColorSet;
    @ColorInt
    public int arrowBackgroundColor = 0;
    public boolean isArrowBackgroundColorSet;
    /**
     * Text set by setStartButtonText. If that was called before the view existed, onCreateView
     * applies it to the start button.
     */
    public CharSequence buttonText;
    public boolean hasButtonText;
    /**
     * When nonzero, startLogoAnimation shows this image with the built-in enter and exit
     * animators. When 0, it asks createLogoAnimator instead.
     */
    public int logoResId;
    /**
     * 0 means no main icon. inflatePageViews and setMainIconResId only show the icon when this is
     * set.
     */
    public int mainIconResId;
    /**
     * Set by initThemeWrapper. It stays null when neither getThemeResId nor the onboardingTheme
     * attribute yields a theme, and then the plain inflater is used.
     */
    public ContextThemeWrapper themeWrapper;
    /**
     * Takes focus and the key listener. It is shown on pages before the last and faded out when
     * the last page is reached.
     */
    public PagingIndicator pagingIndicator;
    /**
     * Both views share the page click listener and become visible on the last page, where a click
     * finishes onboarding. startButtonView is cast to Button whenever text is applied.
     */
    public View startButtonView, exploreView;
    public ImageView logoView;
    public ImageView mainIconView;
    public TextView titleView, descriptionView;
    public RecyclerView languageRecyclerView;
    public ArrayList<LanguageModel> languages;
    public LanguageAdapter languageAdapter;
    /**
     * Position in languages whose code equals the stored language code. It keeps its earlier
     * value, initially 0, when no code matches, and setupLanguageAdapter scrolls to it.
     */
    public int selectedLanguageIndex;
    /**
     * Read once in setupLanguageAndButtons. It decides whether a language change applies
     * immediately or goes through the restart dialog.
     */
    public boolean isOnboardingSeen;
    /**
     * Read from the configuration in onCreateView. keyListener uses it to swap the meaning of the
     * left and right D-pad keys.
     */
    public boolean isLayoutLtr;
    /**
     * Set in onCreate from the startup_device_select intent extra. When true, DEVICE becomes the
     * first page.
     */
    public boolean startupDeviceSelect;
    /**
     * Content block that slides and fades together with titleView on page changes. It is also the
     * target of the description enter animator.
     */
    public View animatedView;

    /**
     * Section roots shown per page. The four set...Visibility methods compare them with a single
     * Page, so at most one section is visible at a time.
     */
    public View deviceTypeView;

    public View bootOptionView;
    public View languageSelectionView;
    public View allSetView;
    /**
     * Plays the success animation while ALL_SET is current and is cancelled on any other page.
     */
    public LottieAnimationView successAnimationView;
    /**
     * Registered with this fragment as their click listener; the base onClick does nothing for
     * them.
     */
    public TextView resetButton, backButton, nextButton;
    /**
     * Index into pages. goToNextPage and goToPreviousPage keep it within 0..getPageCount()-1, and
     * onViewCreated clamps it on restore.
     */
    public int currentPageIndex;
    /**
     * Gates all navigation. While false, clicks and page changes are ignored, and every key except
     * BACK is consumed.
     */
    public boolean logoAnimationFinished;
    /**
     * Set when the enter AnimatorSet ends. Once true, a later playEnterAnimation call skips the
     * animations unless it is forced.
     */
    public boolean enterAnimationFinished;
    /**
     * Set currently running the enter or page-change animation. animatePageChange ends it before
     * building a new one, so rapid page changes jump to their end state instead of overlapping.
     */
    public AnimatorSet currentAnimatorSet;
    // 点击监听器
    public final View.OnClickListener pageClickListener =
            view -> {
                // Clicks during the logo phase do nothing.
                if (!logoAnimationFinished) return;

                // On the last page, a click stores the completed flag, returns RESULT_OK with an
                // empty intent, finishes the activity and then calls the onOnboardingFinished
                // hook. On any other page it advances one page.
                if (currentPageIndex == getPageCount() - 1) {
                    MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true); // 设置onboarding完成为true
                    Intent returnIntent = new Intent();
                    this.activity.setResult(Activity.RESULT_OK, returnIntent); // 设置结果为完成
                    this.activity.finish(); // 关闭当前活跃屏幕
                    onOnboardingFinished(); // 完成
                } else {
                    goToNextPage();
                }
            };
    /**
     * Cast from requireActivity in onCreate, so the host must be an OnBoardingActivity or the cast
     * throws ClassCastException.
     */
    public OnBoardingActivity activity;
    // 键盘监听器
    public final View.OnKeyListener keyListener =
            (v, keyCode, event) -> {
                // Before the logo ends, every key except BACK is consumed so nothing can navigate.
                // BACK returns false and reaches the activity.
                if (!logoAnimationFinished) {
                    return keyCode != KeyEvent.KEYCODE_BACK;
                }
                // Navigation happens on key release: ACTION_DOWN is passed through unconsumed and
                // the matching ACTION_UP does the work.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: {
                        // BACK on the first page is not consumed, so the activity's own back
                        // handling runs. On later pages it steps back one page and consumes the
                        // key.
                        if (currentPageIndex == 0) {
                            return false;
                        } else {
                            goToPreviousPage();
                        }
                        return true;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // In right-to-left layouts the D-pad directions are swapped, so LEFT means
                        // the next page there.
                        if (isLayoutLtr) {
                            goToPreviousPage();
                        } else {
                            goToNextPage();
                        }
                        return true;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        if (isLayoutLtr) {
                            goToNextPage();
                        } else {
                            goToPreviousPage();
                        }
                        return true;
                    }
                }
                // Keys other than BACK and the two horizontal D-pad keys are not consumed.
                return false;
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (OnBoardingActivity) requireActivity();
        if (activity != null) {
            // Defaults to false when the extra is absent. onCreateView reads it to decide whether
            // DEVICE is the first page.
            startupDeviceSelect = activity.getIntent().getBooleanExtra("startup_device_select", false);

            if (DEBUG) {
                Log.e(TAG, "getIntentdata onCreate: " + activity.getIntent());
                Log.e(TAG, "getIntentdata savedInstanceState: " + savedInstanceState);
                Log.e(TAG, "getIntentdata startup_device_select: " + startupDeviceSelect);
            }
        }
    }

    //添加主题
    private void initThemeWrapper() {
        // Resolves the theme used to inflate the onboarding layout: a subclass theme from
        // getThemeResId, otherwise the onboardingTheme attribute of the current theme. If that
        // attribute is missing, themeWrapper is left unchanged.
        Context context = getContext();
        int themeId = getThemeResId();
        // 如果id - 1 => 尝试检索'R.attr.onboardingTheme'
        if (themeId == -1) {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, references are followed so resourceId holds the theme style
            // id.
            if (context.getTheme().resolveAttribute(R.attr.onboardingTheme, typedValue, true)) {
                themeWrapper = new ContextThemeWrapper(context, typedValue.resourceId);
            }
        } else {
            themeWrapper = new ContextThemeWrapper(context, themeId);
        }
    }

    // Uses the onboarding theme for inflation when one was resolved.
    private LayoutInflater cloneWithThemeWrapper(LayoutInflater inflater) {
        return themeWrapper == null ? inflater : inflater.cloneInContext(themeWrapper);
    }

    @SuppressLint("RestrictedApi")
    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The theme must be resolved before the inflater is cloned, because cloneWithThemeWrapper
        // reads themeWrapper.
        initThemeWrapper();
        LayoutInflater onboardingInflater = cloneWithThemeWrapper(inflater);

        // Inflated with attachToRoot false; the fragment manager attaches the returned root.
        ViewGroup root =
                (ViewGroup)
                        onboardingInflater.inflate(R.layout.lb_onboarding_fragment, container, false);
        isLayoutLtr = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        pagingIndicator = root.findViewById(R.id.page_indicator);
        // The indicator, the start button and the explore view share the same click and key
        // listeners, so any of them can advance or finish.
        pagingIndicator.setOnClickListener(pageClickListener);
        pagingIndicator.setOnKeyListener(keyListener);
        startButtonView = root.findViewById(R.id.button_start);
        exploreView = root.findViewById(R.id.llExplore);
        startButtonView.setOnClickListener(pageClickListener);
        exploreView.setOnClickListener(pageClickListener);
        startButtonView.setOnKeyListener(keyListener);
        exploreView.setOnKeyListener(keyListener);
        mainIconView = (root.findViewById(R.id.main_icon));
        logoView = (ImageView) root.findViewById(R.id.logo);
        // The title id comes from the androidx.core R class, not the app's own R.
        titleView = root.findViewById(androidx.core.R.id.title);
        descriptionView = root.findViewById(R.id.description);
        // The description stays hidden, although its text is still set on every page change.
        descriptionView.setVisibility(View.GONE);

        animatedView = root.findViewById(R.id.llAnimatedView);
        deviceTypeView = root.findViewById(R.id.llDeviceType); // Device type selection
        bootOptionView = root.findViewById(R.id.llBootOption); // Boot options selection
        languageSelectionView = root.findViewById(R.id.llLangSelection); // Language selection
        allSetView = root.findViewById(R.id.llAllSet); // All Set
        successAnimationView = root.findViewById(R.id.animationView); // All Set

        // Cleared first because the field outlives the view, and onCreateView runs again each time
        // the view is recreated.
        pages.clear();
        RemoteConfigModel remoteConfigKeys = MyApplication.getRemoteConfig();
        if (DEBUG)
            Log.e(TAG, "onCreateView: startup_device_select->" + startupDeviceSelect);
        if (startupDeviceSelect)
            pages.add(Page.DEVICE);  //device

        if (DEBUG)
            Log.e(TAG, "onCreateView: getStartOnBootUp->" + MyApplication.getInstance().getPrefManager().getStartOnBootUp());
        if (DEBUG)
            Log.e(TAG, "onCreateView: getisbootoptionshowd->" + MyApplication.getInstance().getPrefManager().isBootOptionShown());
        // BOOT appears only while start-on-boot is on and the option has not been shown yet.
        // setupBootOptions uses the same test to preselect Yes.
        boolean condition = MyApplication.getInstance().getPrefManager().getStartOnBootUp() &&
                !MyApplication.getInstance().getPrefManager().isBootOptionShown();

        if (condition) {
            pages.add(Page.BOOT);  // booting options
        }

        // LANGUAGE needs the remote config to be present, onboarding not yet seen, the remote flag
        // on and the language not yet seen. A null config skips this page.
        if (remoteConfigKeys != null
                && !MyApplication.getInstance().getPrefManager().isOnboardingSeen() // onboardingSeen
                && remoteConfigKeys.isShow_language_selection()
                && !MyApplication.getInstance().getPrefManager().isLanguageSeen())
            pages.add(Page.LANGUAGE);  //language options
        // ALL_SET is always appended, so the list is never empty and its last index is ALL_SET.
        // Example: device extra true, boot test false, language test true gives DEVICE, LANGUAGE,
        // ALL_SET, which is 3 pages.
        pages.add(Page.ALL_SET);

        // Apply the colors
        if (isTitleColorSet) {
            // Values stored by the setters before the view existed reach the views here, each one
            // only if its flag is set.
            titleView.setTextColor(titleColor);
        }
        if (hasDescriptionColor) {
            descriptionView.setTextColor(descriptionColor);
        }
        if (isDotColorSet) {
            pagingIndicator.setDotBackgroundColor(dotBackgroundColor);
        }
        if (isArrowColorSet) {
            pagingIndicator.setArrowColor(arrowColor);
        }
        if (isArrowBackgroundColorSet) {
            pagingIndicator.setArrowBackgroundColor(arrowBackgroundColor);
        }
        if (hasButtonText) {
            ((Button) startButtonView).setText(buttonText);
        }

        Context context = getContext();
        // For example, a scaledDensity of 3.0 makes the slide offset (int)(60 * 3.0) = 180 px.
        // That distance is used by every later slide animation.
        if (sSlideOffsetPx == 0) {
            // Initialize the slide offset
            sSlideOffsetPx = (int) (60 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        // Initialize Boot Options
        setupBootOptions(root);

        // Initialize Device Type Selection
        setupDeviceTypeSelection(root);

        // Custom Language Selection Adapter
        setupLanguageAndButtons(root);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both the index and the page name are saved. The name lets a restore find the same page
        // after the list has been rebuilt with different entries.
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPageIndex);
        // getPage returns null for an out-of-range index, in which case only the index is saved.
        Page currentPage = getPage(currentPageIndex);
        if (currentPage != null) {
            outState.putString(CURRENT_PAGE_KEY, currentPage.name());
        }
        // The flags decide on restore whether the logo replays and whether the enter animation is
        // skipped.
        outState.putBoolean(LOGO_ANIMATION_FINISHED_KEY, logoAnimationFinished);
        outState.putBoolean(ENTER_ANIMATION_FINISHED_KEY, enterAnimationFinished);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a fresh start the state is reset, and animations wait for the first pre-draw so views
        // are measured and laid out before they move.
        if (savedInstanceState == null) {
            currentPageIndex = 0;
            logoAnimationFinished = false;
            enterAnimationFinished = false;
            pagingIndicator.onPageSelected(0, false);
            view.getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself on its first call so the
                                    // animations start only once. Returning true lets that frame
                                    // draw.
                                    getView().getViewTreeObserver().removeOnPreDrawListener(this);
                                    // With no logo animation to play, the logo phase counts as
                                    // finished and the enter animation starts at once.
                                    if (!startLogoAnimation()) {
                                        logoAnimationFinished = true;
                                        startEnterAnimation();
                                    }
                                    return true;
                                }
                            });
        } else {
            // The saved page is looked up in the page list rebuilt in onCreateView from current
            // prefs; if it is gone, the saved index is kept within that list.
            currentPageIndex = savedInstanceState.getInt(CURRENT_PAGE_INDEX_KEY);
            String savedPage = savedInstanceState.getString(CURRENT_PAGE_KEY);
            // A name that is valid but missing from the current list gives -1. Example: saved
            // index 2 on BOOT, rebuilt list LANGUAGE, ALL_SET; indexOf gives -1, so the index
            // becomes min(2, 1) = 1.
            int restoredIndex = savedPage == null ? -1 : pages.indexOf(Page.valueOf(savedPage));
            currentPageIndex = restoredIndex != -1 ? restoredIndex : Math.min(currentPageIndex, getPageCount() - 1);
            logoAnimationFinished = savedInstanceState.getBoolean(LOGO_ANIMATION_FINISHED_KEY);
            enterAnimationFinished = savedInstanceState.getBoolean(ENTER_ANIMATION_FINISHED_KEY);
            // If the state was saved mid-logo, the logo animation restarts from the beginning.
            // Otherwise the enter animation is requested; it is skipped if it already finished,
            // but inflatePageViews still fills the containers.
            if (!logoAnimationFinished) {
                if (!startLogoAnimation()) {
                    logoAnimationFinished = true;
                    startEnterAnimation();
                }
            } else {
                startEnterAnimation();
            }
        }
        // Focus goes to the indicator so D-pad keys reach keyListener.
        pagingIndicator.requestFocus();
    }

    /**
     * Supplies the description for a page index. It is called by inflatePageViews and at the end
     * of each page-change content exit.
     */
    public abstract CharSequence getPageDescription(int pageIndex);

    @ColorInt
    public final int getDescriptionColor() {
        return descriptionColor;
    }

    // Device type selection setup
    @SuppressLint("StringFormatInvalid")
    public final void setupDeviceTypeSelection(ViewGroup root) {
        // Runs on every view creation, whether or not DEVICE is among the pages. It detects the
        // device type and stores it at once as set but not confirmed; only a click confirms it and
        // advances.
        TextView textIns = root.findViewById(R.id.text_ins);
        LinearLayout llMobile = root.findViewById(R.id.ll_mobile);
        LinearLayout llTV = root.findViewById(R.id.ll_tv);
        // TV is preselected, then overridden by the stored device type, or by detection when none
        // is stored yet.
        llTV.setSelected(true);

        String deviceType;
        // Check if the device is a TV
        if (CommonMethods.isTelevision(getContext())) {
            MyApplication.getInstance().getPrefManager().setTvDevice(true);
            llMobile.setSelected(false);
            llTV.setSelected(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeSet(true);
            deviceType = getContext().getString(R.string.setting_tv_layout); // TV
        } else {
            MyApplication.getInstance().getPrefManager().setTvDevice(false);
            MyApplication.getInstance().getPrefManager().setSlideType("CustomSlideForDevicetype");
            llTV.setSelected(false);
            llMobile.setSelected(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeSet(true);
            deviceType = getContext().getString(R.string.setting_mobile_layout); // Mobile
        }

        // Set the text for the selected device type (Mobile/TV)
        textIns.setText(String.format(Locale.US, getContext().getString(R.string.str_device_type_dialog), deviceType));

        // Mobile device selected
        llMobile.setOnClickListener(v -> {
            // Clicking Mobile stores the same prefs as the non-TV detection path, adds the
            // confirmed flag and advances a page.
            MyApplication.getInstance().getPrefManager().setDeviceTypeSet(true);
            MyApplication.getInstance().getPrefManager().setTvDevice(false);
            MyApplication.getInstance().getPrefManager().setSlideType("CustomSlideForDevicetype");
            MyApplication.getInstance().getPrefManager().setDeviceTypeConfirmed(true);
            llMobile.setSelected(true);
            llTV.setSelected(false);
            goToNextPage();
        });

        // TV device selected
        llTV.setOnClickListener(v -> {
            // The TV click leaves the slide type untouched, as the TV detection path does.
            MyApplication.getInstance().getPrefManager().setDeviceTypeSet(true);
            MyApplication.getInstance().getPrefManager().setTvDevice(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeConfirmed(true);
            llMobile.setSelected(false);
            llTV.setSelected(true);
            goToNextPage();
        });
    }


    public final CharSequence getButtonText() {
        return buttonText;
    }

    public final void setLanguageVisibility(@Nullable Page page) {
        // A null page, from an out-of-range index, hides the section like any other non-matching
        // page; the boot, device and all-set setters behave the same way.
        if (page == Page.LANGUAGE) {
            languageSelectionView.setVisibility(View.VISIBLE);
        } else {
            languageSelectionView.setVisibility(View.GONE);
        }
    }

    //Returns the current page index in the onboarding sequence.

    public final int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public final boolean isLogoAnimationFinished() {
        return logoAnimationFinished;
    }

    /**
     * Hook called at the end of animatePageChange with the new and previous indices, after the
     * animations have started. It is empty by default.
     */
    public void onPageChanged(int newPage, int previousPage) {
    }


    /*Set the text on the branded start button on the last page of onboarding.
     */
    public void setStartButtonText(CharSequence text) {
        // Text and flag are kept so onCreateView can apply the text if the button does not exist
        // yet.
        buttonText = text;
        hasButtonText = true;
        if (startButtonView != null) {
            ((Button) startButtonView).setText(text);
        }
    }

    public Animator createTitleEnterAnimator() {
        // Overridable. playEnterAnimation sets its target to titleView and skips it when the
        // result is null.
        return AnimatorInflater.loadAnimator(getContext(), R.animator.lb_onboarding_title_enter);
    }

    public final void setLogoResId(int resId) {
        logoResId = resId;
    }

    /* Returns the page at specified index
     */
    @Nullable
    public final Page getPage(int pageIndex) {
        // Returns null outside 0..size-1, e.g. index 3 when there are 3 pages. Callers pass that
        // null on to the visibility setters and getPageTitle.
        return (pageIndex < 0 || pageIndex >= pages.size()) ? null : pages.get(pageIndex);
    }

    /* Moves to the previous page once the logo animation has finished. */
    public void goToPreviousPage() {
        // Ignored before the logo phase ends. On the first page nothing changes and no animation
        // runs.
        if (!logoAnimationFinished) return;
        int previousPage = currentPageIndex;
        if (currentPageIndex > 0) {
            currentPageIndex--;
            // The index is lowered before animating, so animatePageChange sees previousPage
            // greater than current and picks the backward slide directions.
            animatePageChange(previousPage);
        }
    }


    public final void setupLanguageAndButtons(ViewGroup root) {
        // Must run after the layout is inflated. It takes a snapshot of isOnboardingSeen, then
        // builds the language list before the adapter that reads it.
        isOnboardingSeen = MyApplication.getInstance().getPrefManager().isOnboardingSeen();
        languageRecyclerView = root.findViewById(R.id.recycler_language);
        resetButton = root.findViewById(R.id.tv_btn_reset);
        backButton = root.findViewById(R.id.tv_btn_back);
        nextButton = root.findViewById(R.id.tv_btn_next);
        backButton.setOnClickListener((View.OnClickListener) this);
        nextButton.setOnClickListener((View.OnClickListener) this);
        resetButton.setOnClickListener((View.OnClickListener) this);
        buildLanguageList();
        setupLanguageAdapter();
    }

    /**
     * Starts the enter animations of the onboarding content.
     */
    public void startEnterAnimation() {
        // Plays without forcing, so a finished enter animation is not repeated, while the page
        // views are still inflated.
        playEnterAnimation(false);
    }

    /**
     * goes to next page
     * it sets up animation for incoming and outgoing pages.
     */
    public void goToNextPage() {
        // The post-increment keeps the old index and then advances. Example: index 1 of 3 gives
        // previousIndex 1 and currentPageIndex 2. On the last page nothing happens.
        if (!logoAnimationFinished) return;
        if (currentPageIndex < getPageCount() - 1) {
            int previousIndex = currentPageIndex++;
            animatePageChange(previousIndex);
        }
    }

    public final void setAllSetVisibility(@Nullable Page page) {
        // Each time ALL_SET becomes current, the Lottie animation is loaded again from
        // R.raw.success and replayed; leaving the page cancels it.
        if (page == Page.ALL_SET) {
            // Update UI elements while Lottie is playing
            allSetView.setVisibility(View.VISIBLE);
            successAnimationView.setAnimation(R.raw.success);
            successAnimationView.playAnimation();
        } else {
            allSetView.setVisibility(View.GONE);
            successAnimationView.cancelAnimation();
        }
    }

    //Returns the background color of the dot at the bottom.
    @ColorInt
    public final int getDotBackgroundColor() {
        return dotBackgroundColor;
    }

    /*Returns the resource id of the logo shown at the start
     * of the onboarding screen.
     */
    public final int getLogoResId() {
        return logoResId;
    }

    //Return number of pages
    public int getPageCount() {
        // Counts only the pages chosen in onCreateView, not all Page constants.
        return pages.size();
    }

    @SuppressLint("RestrictedApi")
    public void setDotBackgroundColor(@ColorInt int color) {
        // The flag lets onCreateView apply the color if this is called before the indicator
        // exists; the arrow color setters follow the same pattern.
        dotBackgroundColor = color;
        isDotColorSet = true;
        if (pagingIndicator != null) {
            pagingIndicator.setDotBackgroundColor(color);
        }
    }


    /*Returns the theme id. Subclasses can return their own theme id;
     -1 falls back to the onboardingTheme attribute of the current theme.*/
    public int getThemeResId() {
        return -1;
    }


    /* Inflates the page views and starts the enter animations
     * unless they have already finished.
     */
    public final void playEnterAnimation(boolean cancelCurrentAnimation) {
        // Returns early when the fragment is detached, since loading animators needs a context.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Page views are inflated on every call, even when the animations are skipped, so a
        // restored screen still shows the current page.
        inflatePageViews();
        // Passing true forces a replay even after the first enter animation has finished.
        if (!enterAnimationFinished || cancelCurrentAnimation) {
            List<Animator> animators = new ArrayList<>();
            Animator pageIndicatorAnimator =
                    AnimatorInflater.loadAnimator(context, R.animator.lb_onboarding_page_indicator_enter);
            // With a single page, only ALL_SET, the explore view is animated instead of the
            // indicator.
            pageIndicatorAnimator.setTarget(getPageCount() > 1 ? pagingIndicator : exploreView);
            animators.add(pageIndicatorAnimator);
            Animator animator = createTitleEnterAnimator();
            if (animator != null) {
                animator.setTarget(titleView);
                animators.add(animator);
            }
            animator = createDescriptionAnimator();
            if (animator != null) {
                // The description animator moves the whole content block, not descriptionView,
                // which stays hidden.
                animator.setTarget(animatedView);
                animators.add(animator);
            }
            animator = createForegroundAnimator();
            if (animator != null) {
                animators.add(animator);
            }
            if (animators.isEmpty()) {
                return;
            }

            // Stored so that animatePageChange can end it if a page change starts while it runs.
            currentAnimatorSet = new AnimatorSet();
            currentAnimatorSet.playTogether(animators);
            currentAnimatorSet.start();
            // enterAnimationFinished becomes true only when the set ends. Ending the set early, as
            // animatePageChange does, also triggers onAnimationEnd.
            currentAnimatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            enterAnimationFinished = true;
                        }
                    });
            // Focus returns to the indicator after the enter animation starts, so D-pad keys reach
            // keyListener.
            pagingIndicator.requestFocus();
        }
    }


    @SuppressLint("RestrictedApi")
    public void inflatePageViews() {
        // The logo is hidden once the page content is shown.
        logoView.setVisibility(View.GONE);
        if (mainIconResId != 0) {
            mainIconView.setImageResource(mainIconResId);
            mainIconView.setVisibility(View.VISIBLE);
        }

        // Reads getView directly, so this may only run while the fragment's view exists.
        final View root = getView();
        LayoutInflater inflater = cloneWithThemeWrapper(LayoutInflater.from(getContext()));
        ViewGroup backgroundContainer = root.findViewById(R.id.background_container);
        // Each container becomes visible only when its subclass factory returns a view.
        View background = createBackgroundView(inflater, backgroundContainer);
        if (background != null) {
            backgroundContainer.setVisibility(View.VISIBLE);
            backgroundContainer.addView(background);
        }

        ViewGroup contentContainer = root.findViewById(R.id.content_container);
        // The content factory receives the current page's title.
        View contents = createContentView(inflater, contentContainer, getPageTitle(currentPageIndex));
        if (contents != null) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.addView(contents);
        }
        ViewGroup foregroundContainer = root.findViewById(R.id.foreground_container);
        View foreground = createForegroundView(inflater, foregroundContainer);
        if (foreground != null) {
            foregroundContainer.setVisibility(View.VISIBLE);
            foregroundContainer.addView(foreground);
        }

        root.findViewById(R.id.page_container).setVisibility(View.VISIBLE);
        root.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
        // With a single page, the indicator's page count and selection are not set.
        if (getPageCount() > 1) {
            pagingIndicator.setPageCount(getPageCount());
            pagingIndicator.onPageSelected(currentPageIndex, false);
        }

        // The last page shows the start and explore views; earlier pages show the indicator
        // instead.
        if (currentPageIndex == getPageCount() - 1) {
            startButtonView.setVisibility(View.VISIBLE);
            exploreView.setVisibility(View.VISIBLE);
        } else {
            pagingIndicator.setVisibility(View.VISIBLE);
        }

        // Syncs the title, the visible section and the description with currentPageIndex, the same
        // steps that run at the end of a page change.
        titleView.setText(getPageTitle(currentPageIndex));
        setBootOptionVisibility(getPage(currentPageIndex));
        setDeviceTypeVisibility(getPage(currentPageIndex));
        setLanguageVisibility(getPage(currentPageIndex));
        setAllSetVisibility(getPage(currentPageIndex));
        descriptionView.setText(getPageDescription(currentPageIndex));
    }

    public final void setBootOptionVisibility(@Nullable Page page) {
        if (page == Page.BOOT) {
            bootOptionView.setVisibility(View.VISIBLE);
        } else {
            bootOptionView.setVisibility(View.GONE);
        }
    }

    public final void setDeviceTypeVisibility(@Nullable Page page) {
        if (page == Page.DEVICE) {
            deviceTypeView.setVisibility(View.VISIBLE);
        } else {
            deviceTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the resource id of the main icon.
     */
    public final int getMainIconResId() {
        return mainIconResId;
    }

    //Company_logo
    @Nullable
    public Animator createLogoAnimator() {
        // Only consulted when logoResId is 0. Returning null skips the logo phase entirely.
        return null;
    }

    @Nullable
    public Animator createForegroundAnimator() {
        // Added to the enter set as returned, with no target set here. Null adds nothing.
        return null;
    }

    @SuppressLint("RestrictedApi")
    public void setArrowBackgroundColor(@ColorInt int color) {
        arrowBackgroundColor = color;
        isArrowBackgroundColorSet = true;
        if (pagingIndicator != null) {
            pagingIndicator.setArrowBackgroundColor(color);
        }
    }

    /**
     * The result is added to background_container by inflatePageViews; null leaves the container
     * hidden.
     */
    @Nullable
    public abstract View createBackgroundView(LayoutInflater inflater, ViewGroup container);

    /**
     * The result is added to foreground_container by inflatePageViews; null leaves the container
     * hidden.
     */
    @Nullable
    public abstract View createForegroundView(LayoutInflater inflater, ViewGroup container);

    @ColorInt //Returns the arrow color shown in the next and back buttons.
    public final int getArrowColor() {
        return arrowColor;
    }

    /**
     * Applies at once when the icon view exists; otherwise inflatePageViews shows the stored id
     * later.
     */
    public final void setMainIconResId(int mainIconResId) {
        this.mainIconResId = mainIconResId;
        if (mainIconView != null) {
            mainIconView.setImageResource(mainIconResId);
            mainIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the current page's title. The result is added to content_container.
     */
    @Nullable
    public abstract View createContentView(
            LayoutInflater inflater, ViewGroup container, CharSequence title);


    /**
     * Only stores the color; it reaches descriptionView the next time onCreateView runs, not
     * immediately.
     */
    public void setDescriptionColor(@ColorInt int color) {
        descriptionColor = color;
        hasDescriptionColor = true;
    }

    @ColorInt
    public final int getTitleColor() {
        return titleColor;
    }

    //Plays the logo animation; returns false when there is no logo animation.
    public boolean startLogoAnimation() {
        // Returns true when an animation was started. The caller then relies on its end listener
        // to set logoAnimationFinished and start the enter animation.
        final Context context = getContext();
        if (context == null) {
            return false;
        }

        Animator logoAnimator;
        // Built-in logo: enter, then exit, with the exit starting LOGO_EXIT_DELAY_MS (1333 ms)
        // after the enter ends, so the logo holds still in between.
        if (logoResId != 0) {
            Animator logoEnterAnimation;
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(logoResId);
            logoEnterAnimation = AnimatorInflater.loadAnimator(context, R.animator.lb_onboarding_logo_enter);
            Animator logoExitAnimation = AnimatorInflater.loadAnimator(context, R.animator.lb_onboarding_logo_exit);
            logoExitAnimation.setStartDelay(LOGO_EXIT_DELAY_MS);
            AnimatorSet logoAnimatorSet = new AnimatorSet();
            logoAnimatorSet.playSequentially(logoEnterAnimation, logoExitAnimation);
            // Setting the target on the set passes logoView to both child animators.
            logoAnimatorSet.setTarget(logoView);
            logoAnimator = logoAnimatorSet;
        } else {
            logoAnimator = createLogoAnimator();
        }

        if (logoAnimator != null) {
            logoAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (context != null) {
                                // Ending the logo opens navigation and plays the enter animation.
                                // A cancelled animator also reaches onAnimationEnd.
                                logoAnimationFinished = true;
                                startEnterAnimation();
                            }
                        }
                    });
            logoAnimator.start();
            return true;
        }
        return false;
    }

    // Boot options setup
    public final void setupBootOptions(ViewGroup root) {
        // Runs on every view creation and writes the start-on-boot pref immediately to match the
        // preselection, before the user picks anything.
        LinearLayout llYes = root.findViewById(R.id.ll_yes);
        LinearLayout llNo = root.findViewById(R.id.ll_no);

        // Preselect an option depending on whether the boot option still has to be shown
        if (MyApplication.getInstance().getPrefManager().getStartOnBootUp() && !MyApplication.getInstance().getPrefManager().isBootOptionShown()) {
            // Select "Yes" only if no overlay permission is needed
            boolean hasOverlayPermission = !OverlayPermissionHelper.needsOverlayPermission(requireContext());

            // Yes is preselected only when no overlay permission is needed. If one is still
            // needed, neither option is selected and start-on-boot is stored as false.
            llYes.setSelected(hasOverlayPermission);
            llYes.requestFocus();
            llNo.setSelected(false);

            MyApplication.getInstance().getPrefManager().setStartOnBootUp(hasOverlayPermission);
        } else {
            // BootOption already set; preselect "No" as the default
            llYes.setSelected(false);
            llNo.requestFocus();
            // The pref is reset to false only while the boot option has not been shown; once the
            // user has answered, the stored choice is kept.
            if (!MyApplication.getInstance().getPrefManager().isBootOptionShown()) {
                MyApplication.getInstance().getPrefManager().setStartOnBootUp(false);
            }
            llNo.setSelected(true); // Default to "No"
        }

        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes marks the option as shown and autostart as enabled before the dialog. The
                // final start-on-boot value and selection come from the dialog result.
                MyApplication.getInstance().getPrefManager().setBootOptionShown(true);
                MyApplication.getInstance().getPrefManager().setAutoStartEnabled(true);

                // The callback advances the page whether permission was granted or denied.
                settingsHelper.showAutostartPermissionDialog(granted ->
                        updateBootOptionSelection(llNo, llYes, granted));
            }

            // The actual logic updating the state
            private void updateBootOptionSelection(LinearLayout llNo, LinearLayout llYes, boolean granted) {
                MyApplication.getInstance().getPrefManager().setStartOnBootUp(granted);
                llNo.setSelected(!granted);
                llYes.setSelected(granted);
                goToNextPage();
            }
        });

        // "No" option: Update pref and toggle selection state
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No records a final answer at once, without any dialog, and advances.
                MyApplication.getInstance().getPrefManager().setBootOptionShown(true);
                MyApplication.getInstance().getPrefManager().setAutoStartEnabled(false);
                MyApplication.getInstance().getPrefManager().setStartOnBootUp(false);
                llNo.setSelected(true);
                llYes.setSelected(false);
                goToNextPage();
            }
        });
    }

    //Sets the next and previous arrow colors on the onboarding screen.
    @SuppressLint("RestrictedApi")
    public void setArrowColor(@ColorInt int color) {
        arrowColor = color;
        isArrowColorSet = true;
        if (pagingIndicator != null) {
            pagingIndicator.setArrowColor(color);
        }
    }


    public Animator createDescriptionAnimator() {
        // Overridable. playEnterAnimation sets its target to animatedView and skips it when the
        // result is null.
        return AnimatorInflater.loadAnimator(getContext(), R.animator.lb_onboarding_description_enter);
    }


    //Returns the title text for a given page index.
    public String getPageTitle(int pageIndex) {
        // Returns an empty string for an out-of-range index or a detached fragment instead of
        // throwing.
        Page page = getPage(pageIndex);
        Context context = getContext();
        if (page == null || context == null) {
            return "";
        } else {
            return context.getString(page.titleRes);
        }
    }


    // override onOnboardingFinished to handle onboarding completion.
    public void onOnboardingFinished() {
    }


    //Sets title text color using ColorInt value.
    public void setTitleColor(@ColorInt int color) {
        titleColor = color;
        isTitleColorSet = true;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }


    //Returns the arrow background color shown in the next and back buttons ;
    @ColorInt
    public final int getArrowBackgroundColor() {
        return arrowBackgroundColor;
    }

    //click listeners for reset, back, and next buttons.
    @Override
    public void onClick(View v) {
    }


    // Builds the list of selectable languages
    private void buildLanguageList() {
        // LinkedHashMap keeps insertion order, so list positions follow the order of the put
        // calls. Keys are display names and values are language codes.
        LinkedHashMap<String, String> languageMap = new LinkedHashMap<>();
        languageMap.put("English", "en");
        languageMap.put("\u0939\u093f\u0928\u094d\u0926\u0940", "hi");
        languageMap.put("Fran\u00e7ais", "fr");
        languageMap.put("Espa\u00f1ol", "es");
        languageMap.put("\u4e2d\u6587", "zh");
        languageMap.put("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar");
        languageMap.put("Hrvatski", "hr");
        languageMap.put("Sloven\u010dina", "sk");
        languageMap.put("Portugu\u00eas", "pt");
        languageMap.put("Deutsch", "de");
        languageMap.put("Rom\u00e2n\u0103", "ro");
        languageMap.put("Italiano", "it");
        languageMap.put("Nederlands", "nl");
        languageMap.put("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw");
        languageMap.put("T\u00fcrk\u00e7e", "tr");
        languageMap.put("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru");
        languageMap.put("\u010ce\u0161tina", "cs");
        languageMap.put("Magyar", "hu");
        // Names are copied into a list so index i matches the adapter position.
        ArrayList<String> names = new ArrayList<>(languageMap.keySet());
        languages = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            LanguageModel model = new LanguageModel();
            model.setName(names.get(i));
            model.setCode(languageMap.get(names.get(i)));
            // When several entries share no code with the stored value, selectedLanguageIndex
            // keeps its earlier value; otherwise it holds the matching position.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(model.getCode())) {
                selectedLanguageIndex = i;
            }
            languages.add(model);
        }
    }

    private void setupLanguageAdapter() {
        // On a tap, the page advances first. The language is stored only when it differs from the
        // current code.
        languageAdapter = new LanguageAdapter(requireContext(), languages, (viewHolder, position) -> { // language change
            LanguageModel model = languages.get(position);
            String languageCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
            MyApplication.getInstance().getPrefManager().setLanguageChosen(true);// Mark language is chosen
            MyApplication.getInstance().getPrefManager().setSetupInProgress(true); // User is engaged in the setup process
            goToNextPage();
            // Before onboarding was seen, the new language applies at once and the start button
            // text is reloaded from resources. Afterwards, a dialog offers an app restart instead.
            if (!languageCode.equals(model.getCode())) {// if current language is not equal to clicked laguage
                MyApplication.getInstance().getPrefManager().setLanguageCode(model.getCode());
                if (!isOnboardingSeen) {
                    CommonMethods.setAppLanguage(requireActivity());
                    setStartButtonText(getString(R.string.explore_app));
                } else {
                    showConfirmDialog();
                }
            }
        });
        // Two-column vertical grid.
        languageRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        languageRecyclerView.setAdapter(languageAdapter);
        if (selectedLanguageIndex != -1)
            languageRecyclerView.scrollToPosition(selectedLanguageIndex);
        // These flags are set as soon as the adapter is built, not only when a language is tapped.
        MyApplication.getInstance().getPrefManager().setLanguageChosen(true);// Mark language is chosen
        MyApplication.getInstance().getPrefManager().setSetupInProgress(true); // User is engaged in the setup process
    }

    // Asks for confirmation after the language changed once onboarding was already seen.
    private void showConfirmDialog() {
        // Confirm calls restartApp. Cancel does nothing, leaving the new code stored without a
        // restart.
        DialogUtils.showConfirmDialog(requireContext(), new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                CommonMethods.restartApp(requireContext());
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    // Creates a fade plus horizontal slide animation for the given view.
    private Animator createSlideFadeAnimator(View view, boolean fadeIn, int slideDirection, long startDelay) {
        // START and END are resolved against the view's layout direction, RIGHT always slides
        // right, and other values slide left. Example in LTR: END gives slideRight true, so a
        // fade-in starts at +offset (e.g. 120 px) and moves to 0.
        boolean isLtr = getView().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        boolean slideRight = (isLtr && slideDirection == Gravity.END)
                || (!isLtr && slideDirection == Gravity.START)
                || slideDirection == Gravity.RIGHT;
        Animator alphaAnimator;
        Animator translationAnimator;
        // Fade-ins decelerate and fade-outs accelerate; each alpha and translation pair runs
        // together for 417 ms.
        if (fadeIn) {
            alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
            translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    slideRight ? sSlideOffsetPx : -sSlideOffsetPx, 0.0f);
            alphaAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
            translationAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        } else {
            alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
            translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    0.0f, slideRight ? sSlideOffsetPx : -sSlideOffsetPx);
            alphaAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);
            translationAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);
        }
        alphaAnimator.setDuration(ANIMATION_DURATION_MS);
        alphaAnimator.setTarget(view);
        translationAnimator.setDuration(ANIMATION_DURATION_MS);
        translationAnimator.setTarget(view);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationAnimator);
        // Only a positive delay is applied.
        if (startDelay > 0) {
            animatorSet.setStartDelay(startDelay);
        }
        return animatorSet;
    }

    // Sets up animation for incoming and outgoing pages.
    @SuppressLint("RestrictedApi")
    private void animatePageChange(final int previousPage) {
        // Ending rather than cancelling the running set jumps its animators to their end values,
        // so no view is left half faded when the new set starts.
        if (currentAnimatorSet != null) {
            currentAnimatorSet.end();
        }
        // The indicator moves to the new index with animation right away.
        pagingIndicator.onPageSelected(currentPageIndex, true);
        List<Animator> animatorList = new ArrayList<>();
        Animator animator;
        // Forward moves send the outgoing title and content toward START and bring the new ones in
        // from END; backward moves mirror this. Timeline: exits at 0 and 33 ms, entries at 500 and
        // 533 ms, each lasting 417 ms, so the change ends at 950 ms.
        if (previousPage < getCurrentPageIndex()) {
            animatorList.add(createSlideFadeAnimator(titleView, false, Gravity.START, 0));
            // This content exit animator is kept; its end at 450 ms is where the text and section
            // swap, while both views are faded out.
            animator = createSlideFadeAnimator(animatedView, false, Gravity.START, STAGGER_DELAY_MS);
            animatorList.add(animator);
            animatorList.add(createSlideFadeAnimator(titleView, true, Gravity.END, ENTER_DELAY_MS));
            animatorList.add(createSlideFadeAnimator(animatedView, true, Gravity.END, STAGGER_DELAY_MS + ENTER_DELAY_MS));
        } else {
            animatorList.add(createSlideFadeAnimator(titleView, false, Gravity.END, 0));
            animator = createSlideFadeAnimator(animatedView, false, Gravity.END, STAGGER_DELAY_MS);
            animatorList.add(animator);
            animatorList.add(createSlideFadeAnimator(titleView, true, Gravity.START, ENTER_DELAY_MS));
            animatorList.add(createSlideFadeAnimator(animatedView, true, Gravity.START, STAGGER_DELAY_MS + ENTER_DELAY_MS));
        }
        // The index is captured for the title and description text; the section visibility reads
        // currentPageIndex when the animation ends.
        int currentIndex = getCurrentPageIndex();
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        titleView.setText(getPageTitle(currentIndex));
                        setBootOptionVisibility(getPage(currentPageIndex));
                        setDeviceTypeVisibility(getPage(currentPageIndex));
                        setLanguageVisibility(getPage(currentPageIndex));
                        setAllSetVisibility(getPage(currentPageIndex));
                        descriptionView.setText(getPageDescription(currentIndex));
                    }
                });

        Context context = getContext();
        // Reaching the last page fades the indicator out and hides it at the end, and fades the
        // explore view in. Start and explore are made visible first so the fade-in can be seen.
        if (getCurrentPageIndex() == getPageCount() - 1) {
            startButtonView.setVisibility(View.VISIBLE);
            exploreView.setVisibility(View.VISIBLE);
            Animator buttonAlphaAnimator =
                    AnimatorInflater.loadAnimator(
                            context, R.animator.lb_onboarding_page_indicator_fade_out);
            buttonAlphaAnimator.setTarget(pagingIndicator);
            buttonAlphaAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            pagingIndicator.setVisibility(View.GONE);
                        }
                    });
            animatorList.add(buttonAlphaAnimator);

            buttonAlphaAnimator =
                    AnimatorInflater.loadAnimator(
                            context, R.animator.lb_onboarding_start_button_fade_in);
            buttonAlphaAnimator.setTarget(exploreView);
            animatorList.add(buttonAlphaAnimator);

        } else if (previousPage == getPageCount() - 1) {
            // Leaving the last page backwards reverses this: the indicator fades back in, and the
            // explore view fades out and is then hidden.
            pagingIndicator.setVisibility(View.VISIBLE);
            Animator buttonAlphaAnimator =
                    AnimatorInflater.loadAnimator(
                            context, R.animator.lb_onboarding_page_indicator_fade_in);
            buttonAlphaAnimator.setTarget(pagingIndicator);
            animatorList.add(buttonAlphaAnimator);
            buttonAlphaAnimator =
                    AnimatorInflater.loadAnimator(
                            context, R.animator.lb_onboarding_start_button_fade_out);
            buttonAlphaAnimator.setTarget(exploreView);
            buttonAlphaAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            exploreView.setVisibility(View.GONE);
                        }
                    });
            animatorList.add(buttonAlphaAnimator);
        }
        // Keeps the reference so the next page change can end this set.
        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(animatorList);
        currentAnimatorSet.start();
        // Called after the set has started, so the animations are already running when a subclass
        // reacts.
        onPageChanged(currentPageIndex, previousPage);
    }

}
