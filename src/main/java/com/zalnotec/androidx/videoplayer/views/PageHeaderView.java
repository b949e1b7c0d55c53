package com.zalnotec.androidx.videoplayer.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.function.Consumer;

import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.ReportHelper;

/**
 * The header bar of the list and settings screens: back button and logo, titles, search and
 * sort, cast, clock and date, and the action icons each screen shows or hides.
 */
public class PageHeaderView extends LinearLayout {
    // Start: back and logo
    public LinearLayout backContainer;
    public ImageView backButton;
    public ImageView backIcon;
    public ImageView logoView;
    public ImageView iconView;
    public ImageView headerIconStart;
    public LinearLayout headerInfoStart;
    // Titles
    public LinearLayout titleBar;
    public TextView titleText;
    public TextView titleView;
    public TextView headerTitle;
    public TextView dashboardTitle;
    public TextView pageTitleText;
    public TextView categoryNameText;
    public TextView subtitleText;
    public TextView subtitleView;
    public TextView nameText;
    public View divider;
    // Middle: search, info, seasons
    public LinearLayout searchBar;
    public LinearLayout searchContainer;
    public SearchEditTextView searchView;
    public SearchEditTextView searchInput;
    public LinearLayout infoLayout;
    public TextView infoText;
    public LinearLayout descriptionLayout;
    public LinearLayout dropdownLayout;
    public LinearLayout seasonsView;
    public LinearLayout channelTopLayout;
    public ProgressBar progressView;
    public TextView noDataView;
    // End: actions
    public LinearLayout headerInfoEnd;
    public LinearLayout sortClickView;
    public ImageView sortButton;
    public ImageView sortView;
    public TextView sortLabel;
    public ImageView filterView;
    public ImageView optionsView;
    public ImageView infoButton;
    public ImageView actionView;
    public ImageView extraView;
    public ImageView sideView;
    public ImageView sportsGuideButton;
    public final ImageView p2pView;
    public ImageView profileView;
    public ImageView settingsView;
    public ImageView menuView;
    public ImageView menuIcon;
    public LinearLayout addPlayerLayout;
    public TextView addPlayerText;
    public ImageView addPlayerButton;
    public LinearLayout castContainer;
    public MediaRouteButton castButton;
    public View blankView;
    public TextView groupNameText;
    public WDigitalClock clockView;
    public WDate dateView;
    public ImageView headerIconEnd;
    public View focusView;
    public final View focusBackButton;

    public PageHeaderView(Context context) {
        this(context, null);
    }

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        backContainer = add(this, row(), VISIBLE);
        backButton = add(backContainer, icon(android.R.drawable.ic_menu_revert, R.string.back), VISIBLE);
        backIcon = backButton;
        logoView = add(this, icon(R.drawable.logo_wide, R.string.app_name), VISIBLE);
        iconView = add(this, icon(android.R.drawable.ic_menu_gallery, R.string.app_name), VISIBLE);
        headerIconStart = add(this, icon(android.R.drawable.ic_menu_gallery, R.string.app_name), VISIBLE);
        headerInfoStart = add(this, row(), VISIBLE);

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(VERTICAL);
        addView(titleBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleText = add(titleBar, text(20), VISIBLE);
        titleView = add(titleBar, text(20), VISIBLE);
        headerTitle = add(titleBar, text(20), VISIBLE);
        dashboardTitle = add(titleBar, text(20), VISIBLE);
        pageTitleText = add(titleBar, text(18), VISIBLE);
        categoryNameText = add(titleBar, text(16), VISIBLE);
        subtitleText = add(titleBar, text(14), VISIBLE);
        subtitleView = add(titleBar, text(14), VISIBLE);
        nameText = add(titleBar, text(14), VISIBLE);
        divider = add(titleBar, new View(context), VISIBLE);
        divider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        searchBar = add(this, row(), VISIBLE);
        searchContainer = add(searchBar, row(), VISIBLE);
        searchView = add(searchContainer, new SearchEditTextView(context), VISIBLE);
        searchView.setHint(R.string.search);
        searchInput = add(searchContainer, new SearchEditTextView(context), VISIBLE);
        searchInput.setHint(R.string.search);
        infoLayout = add(this, row(), VISIBLE);
        infoText = add(infoLayout, text(14), VISIBLE);
        descriptionLayout = add(this, row(), VISIBLE);
        dropdownLayout = add(this, row(), VISIBLE);
        seasonsView = add(this, row(), GONE);
        channelTopLayout = add(this, row(), VISIBLE);
        progressView = add(this, new ProgressBar(context), GONE);
        noDataView = add(this, text(14), GONE);
        noDataView.setText(R.string.no_data_found);

        headerInfoEnd = add(this, row(), VISIBLE);
        sortClickView = add(this, row(), VISIBLE);
        sortButton = add(sortClickView, icon(android.R.drawable.ic_menu_sort_by_size, R.string.sort_by), VISIBLE);
        sortView = add(sortClickView, icon(android.R.drawable.ic_menu_sort_alphabetically, R.string.sort_by), VISIBLE);
        sortLabel = add(sortClickView, text(14), VISIBLE);
        sortLabel.setText(R.string.sort_by);
        filterView = add(this, icon(android.R.drawable.ic_menu_agenda, R.string.filter), VISIBLE);
        optionsView = add(this, icon(android.R.drawable.ic_menu_more, R.string.options), VISIBLE);
        infoButton = add(this, icon(android.R.drawable.ic_menu_info_details, R.string.info), VISIBLE);
        actionView = add(this, icon(android.R.drawable.ic_menu_add, R.string.options), VISIBLE);
        extraView = add(this, icon(android.R.drawable.ic_menu_more, R.string.options), VISIBLE);
        sideView = add(this, icon(android.R.drawable.ic_menu_view, R.string.options), VISIBLE);
        sportsGuideButton = add(this, icon(android.R.drawable.ic_menu_today, R.string.sports_guide), GONE);
        p2pView = add(this, icon(android.R.drawable.ic_menu_share, R.string.p2p), VISIBLE);
        profileView = add(this, icon(android.R.drawable.ic_menu_myplaces, R.string.profile), VISIBLE);
        settingsView = add(this, icon(android.R.drawable.ic_menu_preferences, R.string.settings), VISIBLE);
        menuView = add(this, icon(android.R.drawable.ic_menu_more, R.string.menu), VISIBLE);
        menuIcon = menuView;
        addPlayerLayout = add(this, row(), GONE);
        addPlayerButton = add(addPlayerLayout, icon(android.R.drawable.ic_menu_add, R.string.options), VISIBLE);
        addPlayerText = add(addPlayerLayout, text(14), VISIBLE);
        castContainer = add(this, row(), VISIBLE);
        castButton = add(castContainer, new MediaRouteButton(context), VISIBLE);
        blankView = add(this, new View(context), VISIBLE);
        blankView.setLayoutParams(new LayoutParams(0, 0));
        groupNameText = add(this, text(14), VISIBLE);
        clockView = add(this, new WDigitalClock(context), VISIBLE);
        dateView = add(this, new WDate(context), VISIBLE);
        headerIconEnd = add(this, icon(android.R.drawable.ic_menu_gallery, R.string.app_name), VISIBLE);
        focusView = backButton;
        focusBackButton = backButton;
    }

    /** Shows the sports guide button; the screen sets what it opens. */
    public void showSportsGuide() {
        sportsGuideButton.setVisibility(VISIBLE);
    }

    /** The sort choices of a list; the listener hears the sort type picked. */
    public void showSortPopup(View anchor, DialogCallbacks.SortListener listener, String mediaType, Context context) {
        DialogUtils.showSortDialog(context, listener, mediaType);
    }

    /** The sort choices of one season of a series. */
    public void showSeasonSortMenu(View anchor, DialogCallbacks.SortListener listener, String mediaType,
                                   String seriesName, String seasonNumber) {
        DialogUtils.showSortDialog(getContext(), listener, mediaType);
    }

    /**
     * The header's menu for a category list: sort it, reload it from the device, or fetch the
     * category type again from the server.
     */
    public void showHeaderMenu(String categoryType, View anchor, DialogCallbacks.SortListener onSort,
                               Runnable onReload, Consumer<String> onRefresh, Activity activity) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 1, 0, R.string.sort_by);
        menu.getMenu().add(0, 2, 1, R.string.reload);
        menu.getMenu().add(0, 3, 2, R.string.refresh_data);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                showSortPopup(anchor, onSort, categoryType, activity);
            } else if (item.getItemId() == 2) {
                onReload.run();
            } else {
                onRefresh.accept(categoryType);
            }
            return true;
        });
        menu.show();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private <T extends View> T add(ViewGroup parent, T view, int visibility) {
        view.setVisibility(visibility);
        parent.addView(view);
        return view;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return row;
    }

    private TextView text(int sizeSp) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setSingleLine(true);
        return text;
    }

    private ImageView icon(int drawable, int description) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawable);
        icon.setContentDescription(getContext().getString(description));
        icon.setFocusable(true);
        icon.setClickable(true);
        int padding = dp(6);
        icon.setPadding(padding, padding, padding, padding);
        return icon;
    }

    /**
     * The request form of a movie or of a series; Send mails it through ReportHelper, with the
     * connection's account details.
     */
    public void openRequestPopup(boolean isMovie, ConnectionInfoModel connectionInfo) {
        Context context = getContext();
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_request);
        TextView title = dialog.findViewById(R.id.txt_request_title);
        EditText nameInput = dialog.findViewById(R.id.et_request_name);
        EditText categoryInput = dialog.findViewById(R.id.et_request_category);
        EditText seasonInput = dialog.findViewById(R.id.et_request_season);
        EditText episodeInput = dialog.findViewById(R.id.et_request_episode);
        EditText descriptionInput = dialog.findViewById(R.id.et_request_description);
        title.setText(isMovie ? R.string.request_movies : R.string.request_series);
        nameInput.setHint(isMovie ? R.string.request_movie_name : R.string.request_series_name);
        categoryInput.setVisibility(isMovie ? VISIBLE : GONE);
        seasonInput.setVisibility(isMovie ? GONE : VISIBLE);
        episodeInput.setVisibility(isMovie ? GONE : VISIBLE);
        dialog.findViewById(R.id.btn_request_send).setOnClickListener(v -> {
            String name = nameInput.getText().toString().trim();
            String description = descriptionInput.getText().toString().trim();
            if (name.isEmpty()) {
                nameInput.setError(nameInput.getHint() + " must not be empty!");
                Toast.makeText(context, nameInput.getHint() + " must not be empty!", Toast.LENGTH_SHORT).show();
                return;
            }
            String subject = MyApplication.getRemoteConfig().getMovie_shows_reqest_email_subject() + " | " + name;
            dialog.dismiss();
            if (isMovie) {
                String category = categoryInput.getText().toString().trim();
                String body = context.getString(R.string.request_movie_name) + " : " + name
                        + "\n" + context.getString(R.string.request_movie_category) + " : " + category
                        + "\n" + context.getString(R.string.request_description) + " : " + description + "\n";
                new ReportHelper().sendMovieRequestEmail(body, subject, connectionInfo, context, name, category, description);
            } else {
                String season = seasonInput.getText().toString().trim();
                String episode = episodeInput.getText().toString().trim();
                String body = context.getString(R.string.request_series_name) + " : " + name
                        + "\n" + context.getString(R.string.request_season) + " : " + season
                        + "\n" + context.getString(R.string.request_episode) + " : " + episode
                        + "\n" + context.getString(R.string.request_description) + " : " + description + "\n";
                new ReportHelper().sendSeriesRequestEmail(body, subject, connectionInfo, context, name, season, episode, description);
            }
        });
        dialog.show();
    }
}
