/*
 * Screen inside SubProfileActivity for editing an existing sub profile. It fills the name field
 * and the default flag from the ConnectionInfoModel argument, and lets the user pick a theme from
 * a pager built from the AppConstants2 name and thumbnail arrays. Submitting checks the name,
 * compares it in a background task against the other sub profiles that share the parent's uid, and
 * then saves in a second background task before asking the activity for fragment 2. connectionInfo
 * is set in bindViews and themeModels is filled in the deferred pager setup, and applyFormTo reads
 * both of them together with the pager's current page.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.zalnotec.androidx.videoplayer.views.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;
import unnamed.ThemePagerAdapter;

public class EditSubProfileFragment extends Fragment implements PurpleViewPager.OnPagerChangeListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "EditSubProfileFragment";
    /**
     * Holds whatever parcelable came in under ARG_PARAM1; bindViews uses it only when it is a
     * ConnectionInfoModel.
     */
    public Object param1Value;
    public String param2Value;
    /**
     * Rebuilt on each duplicate check from the names of the sibling sub profiles, not counting the
     * one being edited.
     */
    public ArrayList<String> profileNames;
    public SubProfileActivity activity;
    public Context context;

    public TextView addProfileButton, rememberTextView;
    public PurpleViewPager themePager;
    public DotsIndicator dotsIndicator;
    public EditText profileNameInput;
    public LinearLayout defaultProfileLayout, defaultToggle;
    public ImageView editIcon, userLogo;
    /**
     * Starts empty and is replaced by setupViewPager once the pager has been laid out.
     */
    public ArrayList<ThemeModel> themeModels = new ArrayList<>();
    public ConnectionInfoModel connectionInfo;

    public EditSubProfileFragment() {
        // Required empty public constructor
    }

    public static EditSubProfileFragment newInstance(ConnectionInfoModel param1, String param2) {
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out ARG_PARAM2, so onCreate reads null for param2Value.
     */
    public static EditSubProfileFragment newInstance(ConnectionInfoModel parentModel) {
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, parentModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SubProfileActivity, because submit and save call its
        // connectionInfo and showFragment.
        activity = (SubProfileActivity) getActivity();
        context = getContext();
        // Without arguments both params stay null, and the form opens with no name, no default
        // flag and the first theme.
        if (getArguments() != null) {
            param1Value = getArguments().getParcelable(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_sub_profile, container, false);
        bindViews(view);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "Edit SubProfile");
        return view;
    }

    private void bindViews(View view) {
        // instanceof is already false for null, so connectionInfo is set only from a real
        // ConnectionInfoModel argument.
        if (param1Value != null && param1Value instanceof ConnectionInfoModel) {
            connectionInfo = ((ConnectionInfoModel) param1Value);
            new StringBuilder().append("bindviews: mParam1:").append(connectionInfo.toString());
        }

        addProfileButton = view.findViewById(R.id.btn_add_profile);
        rememberTextView = view.findViewById(R.id.txt_remember);
        userLogo = view.findViewById(R.id.user_logo);
        profileNameInput = view.findViewById(R.id.et_user_profile_name);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        defaultToggle = view.findViewById(R.id.sf_linear);
        editIcon = view.findViewById(R.id.tv_edit);
        themePager = view.findViewById(R.id.purpleViewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);
        // The layout is the add-profile one, and the button's text is replaced with the update
        // string here.
        addProfileButton.setText(context.getResources().getString(R.string.update_update));
        addProfileButton.setOnClickListener(this::onSubmitClicked);
        rememberTextView.setOnClickListener(this::onRememberClicked);
        defaultToggle.setOnClickListener(this::onToggleDefaultClicked);
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        userLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Deferring with post lets the pager be measured first, so the height and width handed to
        // ThemePagerAdapter are its laid-out size rather than zero.
        themePager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();

            }
        });
        // Only the visibility of the default row depends on the remote flag; applyFormTo reads
        // defaultToggle whether or not the row is shown.
        if (UtilMethods.isRemoteFeatureEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            profileNameInput.setText(connectionInfo.getSub_profile_name());
            defaultToggle.setSelected(connectionInfo.isIs_default_sub_login_profile());
        }

    }

    private void setupViewPager() {
        themeModels = buildThemeList();
        // The same list is kept in themeModels, so a pager index also indexes the list when
        // applyFormTo saves the chosen theme.
        themePager.setAdapter(new ThemePagerAdapter(getChildFragmentManager(), getActivity(), themeModels, themePager.getHeight(), themePager.getWidth()));
        new StringBuilder().append("onCreate: dailyDealModels").append(themeModels.size());
        themePager.setAnimationEnabled(true);
        themePager.setFadeEnabled(true);
        themePager.setFadeFactor(0.6f);
        themePager.setlistner(this);
        // Opens on the profile's saved theme; see findThemeIndex for what happens when there is no
        // match.
        themePager.setCurrentItem(findThemeIndex(themeModels));
        themePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }


            @Override
            public void onPageSelected(int i) {
                new StringBuilder().append("onPageSelected: called:").append(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // The dots are attached after the adapter is set, so they can read the page count.
        dotsIndicator.setViewPager(themePager);
        themePager.requestFocus();
    }

    /**
     * Checks the raw text: an empty name fails, and so does a name with a space at either end, so
     * " Kids" is rejected while "Kid s" passes. On failure the error is shown on the field and it
     * takes focus.
     */
    private boolean validateProfileName() {
        if (!(profileNameInput.getText().toString().length() > 0)) {
            profileNameInput.setError(context.getString(R.string.login_enter_profile_name));
            profileNameInput.requestFocus();
            return false;
        } else if (profileNameInput.getText().toString().startsWith(" ") || profileNameInput.getText().toString().endsWith(" ")) {
            profileNameInput.setError("Profile name can't be start/end with space");
            profileNameInput.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tapping the remember label flips the same default selection as tapping the toggle itself.
     */
    private void onRememberClicked(final View v) {
        defaultToggle.setSelected(!defaultToggle.isSelected());
    }

    private void onToggleDefaultClicked(final View v) {
        defaultToggle.setSelected(!defaultToggle.isSelected());
    }

    private void onSubmitClicked(final View v) {
        submit();
    }

    /**
     * Order is validate, then duplicate check, then save; the save only starts from inside the
     * duplicate check.
     */
    private void submit() {
        if (validateProfileName()) {
            checkDuplicateNameThenSave();
        }
    }

    /**
     * Saves the edited sub profile in the background.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateProfile() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Loads the parent connection through the edited profile's parent_profile_id;
                // applyFormTo then writes the form into connectionInfo and returns it, so the sub
                // profile, not the parent, is what gets updated.
                ConnectionInfoModel mconnectionInfo = ContentRepository.init(context).getConnectionByUid(connectionInfo.getParent_profile_id());
                mconnectionInfo = applyFormTo(connectionInfo, mconnectionInfo);
                ContentRepository.init(context).updateConnection(mconnectionInfo);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(activity, "Profile updated successfully.", Toast.LENGTH_SHORT).show();
                // After the save, control goes back to the activity's fragment with index 2.
                activity.showFragment(2, null);
            }

        }.execute();
    }

    /**
     * The first argument is the sub profile that gets changed and returned; the second is the
     * parent, used for its uid and friendly name. When the default box is on, every connection
     * under the parent's uid first has its default flag cleared and stored, so the edited profile
     * is the only default once it is saved.
     */
    public final ConnectionInfoModel applyFormTo(ConnectionInfoModel mconnectionInfo, ConnectionInfoModel parentmodel) {
        if (defaultToggle.isSelected()) {
            List<ConnectionInfoModel> existing = ContentRepository.init(context).getConnectionsByUid(parentmodel.getUid());
            if (existing != null && !existing.isEmpty()) {
                for (ConnectionInfoModel mConnectionModel : existing) {
                    mConnectionModel.setIs_default_sub_login_profile(false);
                    ContentRepository.init(context).updateConnection(mConnectionModel);
                }

            }
        }

        // For a parent named "Home" and the name "Kids" this gives "Home ( Kids ) ".
        mconnectionInfo.setFriendly_name(buildFriendlyName(parentmodel.getFriendly_name(), (profileNameInput.getText().toString().trim())));
        mconnectionInfo.setSub_profile_name(profileNameInput.getText().toString().trim());
        mconnectionInfo.setIs_default_sub_login_profile(defaultToggle.isSelected());
        // Stores the name of the theme on the page the pager shows when the user submits.
        mconnectionInfo.setSub_profile_ic_name(String.valueOf(themeModels.get(themePager.getCurrentItem()).getTheme_name()));
        return mconnectionInfo;
    }

    @Override
    public void onViewPagerReady() {

    }

    @Override
    public void onViewPagerIdle() {
    }

    /**
     * Both parts must be non-null and non-empty, or the result is ""; otherwise the sub name goes
     * in spaced parentheses after the parent name, with a trailing space.
     */
    public static String buildFriendlyName(String parentFriendlyname, String subProfileName) {
        if (parentFriendlyname != null && !parentFriendlyname.equalsIgnoreCase("")&&
                subProfileName!= null && !subProfileName.equalsIgnoreCase("")) {
            return parentFriendlyname + " ( " + subProfileName + " ) ";
        } else {
            return "";
        }
    }

    /**
     * Loads the siblings off the main thread and then decides on the main thread whether to save.
     * Names are collected from the siblings whose name differs, ignoring case, from the profile's
     * stored name, so keeping the current name never counts as a clash. The trimmed input is then
     * matched with contains, which is case-sensitive: with siblings "Kids" and "Work" and "Kids"
     * being edited, "Work" is rejected and "work" is saved.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkDuplicateNameThenSave() {
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;

            @Override
            public Void doInBackground(Void... params) {
                // The query uses the activity's connectionInfo uid, not this fragment's copy.
                connections = ContentRepository.init(context).getConnectionsByUid(activity.connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // With no siblings found, or none left after the current name is left out, the
                // save goes ahead directly.
                if (connections != null && !connections.isEmpty()) {
                    profileNames = new ArrayList<>();
                    for (ConnectionInfoModel mconnectionModel : connections) {
                        if (!mconnectionModel.getSub_profile_name().equalsIgnoreCase(connectionInfo.getSub_profile_name())) {
                            profileNames.add(mconnectionModel.getSub_profile_name());
                        }
                    }
                    if (profileNames != null && !profileNames.isEmpty()) {
                        if (profileNames.contains(profileNameInput.getText().toString().trim())) {
                            profileNameInput.setError(context.getString(R.string.already_profile_exist_error));
                            profileNameInput.requestFocus();
                        } else {
                            updateProfile();
                        }
                    } else {
                        updateProfile();
                    }
                } else {
                    updateProfile();
                }
            }

        }.execute();
    }

    /**
     * Pairs each theme name with the thumbnail at the same index, so themeThumbs has to be at
     * least as long as themeNames.
     */
    private ArrayList<ThemeModel> buildThemeList() {
        ArrayList<ThemeModel> themeModels = new ArrayList<>();
        int count = 0;
        for (String themeName : AppConstants2.themeNames) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setTheme_name(themeName);
            themeModel.setTheme_thumb(AppConstants2.themeThumbs[count]);
            themeModels.add(themeModel);
            count++;
        }
        return themeModels;
    }

    /**
     * Returns the index of the first theme whose name matches the saved icon name, ignoring case.
     * It returns 0 when there is no saved icon name, and the list size when the loop finds no
     * match, because count has been increased for every entry.
     */
    public final int findThemeIndex(ArrayList<ThemeModel> themeModels) {
        int count = 0;
        if (connectionInfo != null &&
                connectionInfo.getSub_profile_ic_name() != null && !connectionInfo.getSub_profile_ic_name().equalsIgnoreCase("")) {
            for (ThemeModel themeModel : themeModels) {
                if (themeModel.getTheme_name().equalsIgnoreCase(connectionInfo.getSub_profile_ic_name())) {
                    return count;
                }
                count++;
            }
        }
        return count;
    }
}
