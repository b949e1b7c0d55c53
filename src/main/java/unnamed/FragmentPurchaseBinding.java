package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Views of the purchase screen. Each view may be missing from a layout variant, so every field
 * can be null.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @Nullable
    public final LinearLayout contentLayout;

    @Nullable
    public final TextView lifetimeButton;

    @Nullable
    public final LinearLayout lifetimePlanLayout;

    @Nullable
    public final ProgressBar loadingIndicator;

    @Nullable
    public final TextView restoreButton;

    @Nullable
    public final TextView sixMonthButton;

    @Nullable
    public final LinearLayout sixMonthPlanLayout;

    @Nullable
    public final TextView yearlyButton;

    @Nullable
    public final LinearLayout yearlyPlanLayout;

    private FragmentPurchaseBinding(@NonNull FrameLayout rootView, @Nullable LinearLayout contentLayout, @Nullable TextView lifetimeButton, @Nullable LinearLayout lifetimePlanLayout, @Nullable ProgressBar loadingIndicator, @Nullable TextView restoreButton, @Nullable TextView sixMonthButton, @Nullable LinearLayout sixMonthPlanLayout, @Nullable TextView yearlyButton, @Nullable LinearLayout yearlyPlanLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.lifetimeButton = lifetimeButton;
        this.lifetimePlanLayout = lifetimePlanLayout;
        this.loadingIndicator = loadingIndicator;
        this.restoreButton = restoreButton;
        this.sixMonthButton = sixMonthButton;
        this.sixMonthPlanLayout = sixMonthPlanLayout;
        this.yearlyButton = yearlyButton;
        this.yearlyPlanLayout = yearlyPlanLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View rootView) {
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        TextView lifetimeButton = ViewBindings.findChildViewById(rootView, R.id.lifetimeButton);
        LinearLayout lifetimePlanLayout = ViewBindings.findChildViewById(rootView, R.id.lifetimePlanLayout);
        ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
        TextView restoreButton = ViewBindings.findChildViewById(rootView, R.id.restoreButton);
        TextView sixMonthButton = ViewBindings.findChildViewById(rootView, R.id.sixMonthButton);
        LinearLayout sixMonthPlanLayout = ViewBindings.findChildViewById(rootView, R.id.sixMonthPlanLayout);
        TextView yearlyButton = ViewBindings.findChildViewById(rootView, R.id.yearlyButton);
        LinearLayout yearlyPlanLayout = ViewBindings.findChildViewById(rootView, R.id.yearlyPlanLayout);
        return new FragmentPurchaseBinding((FrameLayout) rootView, contentLayout, lifetimeButton, lifetimePlanLayout, loadingIndicator, restoreButton, sixMonthButton, sixMonthPlanLayout, yearlyButton, yearlyPlanLayout);
    }
}
