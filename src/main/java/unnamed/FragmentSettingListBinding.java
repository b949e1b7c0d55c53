/*
 * Binds a settings screen layout whose root is a FrameLayout to typed fields, one per required
 * child id. inflate builds the tree from a fixed layout resource and passes the root to bind. bind
 * looks up each of the 28 child ids in a fixed order, stops at the first one that is absent and
 * throws, and otherwise hands the root and all found views to the constructor, which only stores
 * them. Because every field is final and set once, later changes to the view tree are not
 * reflected in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other view is
 * exposed as a public final field rather than through a getter.
 */
public final class FragmentSettingListBinding implements ViewBinding {
    /**
     * The inflated root itself, never looked up by id; bind obtains it by casting the view it is
     * given.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Typed as plain View, like refreshDataView and the view* fields, so bind only checks that a
     * view with that id exists and applies no narrowing cast.
     */
    @NonNull
    public final View deviceView;
    /**
     * Each of the eighteen ll* rows is cast to LinearLayout in bind, so if the layout gives one of
     * these ids to another view class, bind fails with ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final LinearLayout llAppplugin;
    @NonNull
    public final LinearLayout llChangeLanguage;
    @NonNull
    public final LinearLayout llCheckUpdate;
    @NonNull
    public final LinearLayout llClearCatch;
    @NonNull
    public final LinearLayout llDeviceType;
    @NonNull
    public final LinearLayout llExternalPlayer;
    @NonNull
    public final LinearLayout llGeneralSettings;
    @NonNull
    public final LinearLayout llLivechatsupport;
    @NonNull
    public final LinearLayout llParentalControl;
    @NonNull
    public final LinearLayout llPlayerSelection;
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    @NonNull
    public final LinearLayout llRefreshData;
    @NonNull
    public final LinearLayout llShareScreen;
    @NonNull
    public final LinearLayout llSpeedTest;
    @NonNull
    public final LinearLayout llStreamFormat;
    @NonNull
    public final LinearLayout llSupportUs;
    @NonNull
    public final LinearLayout llTimeFormat;
    /**
     * Required like every field here; if its id is absent, bind throws and no binding is created.
     */
    @NonNull
    public final ProgressBar progressSettings;
    @NonNull
    public final View refreshDataView;
    /**
     * Both this grid and settingRv are required, so bind fails unless the layout defines both ids.
     */
    @NonNull
    public final LiveVerticalGridView settingGrid;
    @NonNull
    public final RecyclerView settingRv;
    @NonNull
    public final View viewClearcache;
    @NonNull
    public final View viewPrivacyline;
    @NonNull
    public final View viewShareScreen;
    @NonNull
    public final View viewStreamFormat;
    @NonNull
    public final View viewSupportline;

    /**
     * Stores each argument without checks. The parameter order is positional and must match the
     * argument list built in bind; many parameters share the types View or LinearLayout, so a
     * swapped pair would still compile but bind the wrong view to a field.
     */
    public FragmentSettingListBinding(@NonNull FrameLayout rootView, @NonNull View deviceView, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAppplugin, @NonNull LinearLayout llChangeLanguage, @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llClearCatch, @NonNull LinearLayout llDeviceType, @NonNull LinearLayout llExternalPlayer, @NonNull LinearLayout llGeneralSettings, @NonNull LinearLayout llLivechatsupport, @NonNull LinearLayout llParentalControl, @NonNull LinearLayout llPlayerSelection, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRefreshData, @NonNull LinearLayout llShareScreen, @NonNull LinearLayout llSpeedTest, @NonNull LinearLayout llStreamFormat, @NonNull LinearLayout llSupportUs, @NonNull LinearLayout llTimeFormat, @NonNull ProgressBar progressSettings, @NonNull View refreshDataView, @NonNull LiveVerticalGridView settingGrid, @NonNull RecyclerView settingRv, @NonNull View viewClearcache, @NonNull View viewPrivacyline, @NonNull View viewShareScreen, @NonNull View viewStreamFormat, @NonNull View viewSupportline) {
        this.rootView = rootView;
        this.deviceView = deviceView;
        this.llAboutUs = llAboutUs;
        this.llAppplugin = llAppplugin;
        this.llChangeLanguage = llChangeLanguage;
        this.llCheckUpdate = llCheckUpdate;
        this.llClearCatch = llClearCatch;
        this.llDeviceType = llDeviceType;
        this.llExternalPlayer = llExternalPlayer;
        this.llGeneralSettings = llGeneralSettings;
        this.llLivechatsupport = llLivechatsupport;
        this.llParentalControl = llParentalControl;
        this.llPlayerSelection = llPlayerSelection;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRefreshData = llRefreshData;
        this.llShareScreen = llShareScreen;
        this.llSpeedTest = llSpeedTest;
        this.llStreamFormat = llStreamFormat;
        this.llSupportUs = llSupportUs;
        this.llTimeFormat = llTimeFormat;
        this.progressSettings = progressSettings;
        this.refreshDataView = refreshDataView;
        this.settingGrid = settingGrid;
        this.settingRv = settingRv;
        this.viewClearcache = viewClearcache;
        this.viewPrivacyline = viewPrivacyline;
        this.viewShareScreen = viewShareScreen;
        this.viewStreamFormat = viewStreamFormat;
        this.viewSupportline = viewSupportline;
    }

    /**
     * Returns the same FrameLayout that bind received, typed narrower than the interface's View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and z false, so the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSettingListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here; when z is true the view is attached by addView below,
        // and viewGroup must then not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_setting_listnew, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentSettingListBinding bind(@NonNull View view) {
        // Declared before the lookups because five of them happen inside compound conditions
        // below, where the result is assigned inline.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        View findChildViewById4;
        View findChildViewById5;
        // i always holds the id of the lookup in progress, so when a lookup returns null, the
        // exception at the end names exactly that id.
        int i = R.id.device_view;
        // ViewBindings.findChildViewById searches below view rather than matching view itself; the
        // order of lookups decides which id is reported when several are absent, since only the
        // first failure is seen.
        View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.device_view);
        if (findChildViewById6 != null) {
            i = R.id.ll_about_us;
            // The cast is applied before the null check; casting null is legal, so a missing row
            // still reaches the null test and the error path, while a present view of another
            // class throws ClassCastException right here.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_about_us);
            if (linearLayout != null) {
                i = R.id.ll_appplugin;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_appplugin);
                if (linearLayout2 != null) {
                    i = R.id.ll_change_language;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_change_language);
                    if (linearLayout3 != null) {
                        i = R.id.ll_check_update;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_check_update);
                        if (linearLayout4 != null) {
                            i = R.id.ll_clear_catch;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_clear_catch);
                            if (linearLayout5 != null) {
                                i = R.id.ll_device_type;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_device_type);
                                if (linearLayout6 != null) {
                                    i = R.id.ll_external_player;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_external_player);
                                    if (linearLayout7 != null) {
                                        i = R.id.ll_general_settings;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_general_settings);
                                        if (linearLayout8 != null) {
                                            i = R.id.ll_livechatsupport;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_livechatsupport);
                                            if (linearLayout9 != null) {
                                                i = R.id.ll_parental_control;
                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_parental_control);
                                                if (linearLayout10 != null) {
                                                    i = R.id.ll_player_selection;
                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_player_selection);
                                                    if (linearLayout11 != null) {
                                                        i = R.id.ll_privacy_policy;
                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_privacy_policy);
                                                        if (linearLayout12 != null) {
                                                            i = R.id.ll_refresh_data;
                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_refresh_data);
                                                            if (linearLayout13 != null) {
                                                                i = R.id.ll_share_screen;
                                                                LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_share_screen);
                                                                if (linearLayout14 != null) {
                                                                    i = R.id.ll_speed_test;
                                                                    LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_speed_test);
                                                                    if (linearLayout15 != null) {
                                                                        i = R.id.ll_stream_format;
                                                                        LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_stream_format);
                                                                        if (linearLayout16 != null) {
                                                                            i = R.id.ll_support_us;
                                                                            LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_support_us);
                                                                            if (linearLayout17 != null) {
                                                                                i = R.id.ll_time_format;
                                                                                LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_time_format);
                                                                                if (linearLayout18 != null) {
                                                                                    i = R.id.progress_settings;
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_settings);
                                                                                    // Two lookups share one condition: if progressBar is
                                                                                    // null, evaluation stops and i stays at
                                                                                    // progress_settings; otherwise i is set to
                                                                                    // refresh_data_view inside the call argument before
                                                                                    // that lookup runs, keeping the reported id accurate
                                                                                    // for either failure.
                                                                                    if (progressBar != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.refresh_data_view))) != null) {
                                                                                        i = R.id.setting_grid;
                                                                                        LiveVerticalGridView liveVerticalGridView = (LiveVerticalGridView) ViewBindings.findChildViewById(view, R.id.setting_grid);
                                                                                        if (liveVerticalGridView != null) {
                                                                                            i = R.id.setting_rv;
                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.setting_rv);
                                                                                            // Five checks chained with &&: evaluation stops at
                                                                                            // the first null, and because each lookup assigns i
                                                                                            // inline first, i then names that id. For example,
                                                                                            // if view_privacyline is missing, i ends as
                                                                                            // view_privacyline and view_share_screen and
                                                                                            // view_stream_format are never looked up.
                                                                                            if (recyclerView != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.view_clearcache))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (i = R.id.view_privacyline))) != null && (findChildViewById4 = ViewBindings.findChildViewById(view, (i = R.id.view_share_screen))) != null && (findChildViewById5 = ViewBindings.findChildViewById(view, (i = R.id.view_stream_format))) != null) {
                                                                                                i = R.id.view_supportline;
                                                                                                View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.view_supportline);
                                                                                                if (findChildViewById7 != null) {
                                                                                                    // Reached only when all 28 lookups succeeded; the
                                                                                                    // root is cast to FrameLayout only now, so a root of
                                                                                                    // another class throws ClassCastException after
                                                                                                    // every child was found.
                                                                                                    return new FragmentSettingListBinding((FrameLayout) view, findChildViewById6, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, progressBar, findChildViewById, liveVerticalGridView, recyclerView, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById7);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with i naming the missing id; getResourceName
        // turns it into the full package:type/entry resource name, so a missing ll_speed_test row
        // yields a message ending in that entry's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
