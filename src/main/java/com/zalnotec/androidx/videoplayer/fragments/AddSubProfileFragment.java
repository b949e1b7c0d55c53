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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AddSubProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AddSubProfileFragment extends Fragment implements PurpleViewPager.OnPagerChangeListener {
    public static final String ARG_PARAM1 = "param1";

    public static final String ARG_PARAM2 = "param2";

    public static final String TAG = "AddSubProfileFragment";

    public SubProfileActivity activity;
    public Context context;

    public Object parentProfile;
    public String extraText;

    public ArrayList<String> profileNames;

    public TextView addProfileButton, rememberTextView;
    public ImageView userLogo, editButton;

    public LinearLayout defaultProfileLayout;
    public LinearLayout defaultProfileToggle;

    public PurpleViewPager themeViewPager;
    public DotsIndicator dotsIndicator;
    public ArrayList<ThemeModel> themes = new ArrayList<>();

    public EditText profileNameEdit;

    private boolean saving;

    public AddSubProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param user_profile_data the parent profile.
     * @return A new instance of fragment AddSubProfileFragment.
     */
    public static AddSubProfileFragment newInstance(ConnectionInfoModel user_profile_data) {
        AddSubProfileFragment fragment = new AddSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, user_profile_data);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddSubProfileFragment newInstance(ConnectionInfoModel user_profile_data, String extra) {
        AddSubProfileFragment fragment = new AddSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, user_profile_data);
        args.putString(ARG_PARAM2, extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SubProfileActivity, or this cast throws ClassCastException. Its
        // connectionInfo field is the parent used for checking and saving.
        activity = (SubProfileActivity) getActivity();
        context = getContext();
        // Arguments are null when the fragment is built with the empty constructor; parentProfile
        // and extraText then stay null. The one-argument newInstance leaves extraText null.
        if (getArguments() != null) {
            parentProfile = getArguments().getParcelable(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
        }
    }

    // Hàm xây dựng profile con dựa trên thông tin từ profile chính và tên profile con
    public final ConnectionInfoModel buildSubProfile(ConnectionInfoModel profile, String subName, boolean isDefault, String icName) {
        // Nếu người dùng chọn default profile, cập nhật các profile khác của cùng UID để không phải default
        if (isDefault) {
            // If the new profile is marked default, every connection returned for the parent's uid
            // first loses the default flag and is written back one at a time. The new profile is
            // then saved with the flag set.
            List<ConnectionInfoModel> list = ContentRepository
                    .init(context)
                    .getConnectionsByUid(profile.getUid());
            if (list != null && !list.isEmpty()) {
                for (ConnectionInfoModel p : list) {
                    p.setIs_default_sub_login_profile(false);
                    ContentRepository.init(context).updateConnection(p);
                }
            }
        }

        // Tạo một profile mới dựa trên thông tin từ profile chính và thông tin bổ sung cho profile con
        ConnectionInfoModel subProfile = new ConnectionInfoModel();
        // validateProfileName has already rejected leading or trailing space characters, so the
        // trim applied to the name only strips other whitespace such as tabs or newlines.
        subProfile.setFriendly_name(joinProfileName(profile.getFriendly_name(), subName)); // Tạo tên profile từ tên chính và tên con
        subProfile.setDomain_url(profile.getDomain_url());
        subProfile.setUsername(profile.getUsername());
        subProfile.setPassword(profile.getPassword());
        subProfile.setType(profile.getType());
        subProfile.setEpg_mode(profile.getEpg_mode());
        subProfile.setEpg_offset(profile.getEpg_offset());
        subProfile.setGroup_channel_numbering(profile.getGroup_channel_numbering());
        subProfile.setExpire_date(profile.getExpire_date());

        // Đặt cờ cho profile con
        subProfile.setIs_main_profile(false);
        subProfile.setIs_sub_profile(true);
        // The sub profile points back to its parent through the parent's uid. The connection
        // fields below are copied from the parent so the sub profile reaches the same server.
        subProfile.setParent_profile_id(profile.getUid());
        subProfile.setSub_profile_name(subName);
        // This uses the same default choice checked at the top of this method, so clearing the
        // others and setting this one always happen together.
        subProfile.setIs_default_sub_login_profile(isDefault);
        // The current pager item indexes into themes, so setupThemePager must already have filled
        // that list. The stored icon name is whichever theme page is showing when the profile is
        // saved.
        subProfile.setSub_profile_ic_name(icName);

        subProfile.setEpg_url(profile.getEpg_url());
        subProfile.setVod_url(profile.getVod_url());
        subProfile.setUser_agent(profile.getUser_agent());
        subProfile.setResolvebeforedomain(profile.getResolvebeforedomain());

        subProfile.setCodelogindata(profile.getCodelogindata());
        subProfile.setCodemodetoken(profile.getCodemodetoken());
        subProfile.setIscodemode(profile.getIscodemode());
        subProfile.setDeviceActiveCode(profile.getDeviceActiveCode());
        subProfile.setMacKey(profile.isMacKey());
        subProfile.setDefaultLiveCategoryL19(profile.getDefaultLiveCategoryL19());
        subProfile.setDefaultVodCategoryL19(profile.getDefaultVodCategoryL19());
        subProfile.setDefaultSeriesCategoryL19(profile.getDefaultSeriesCategoryL19());
        subProfile.setXstreamTimeZone(profile.getXstreamTimeZone());

        subProfile.setOneStream(profile.isOneStream());
        subProfile.setOneStreamToken(profile.getOneStreamToken());
        subProfile.setXstreamDNSID(profile.getXstreamDNSID());
        subProfile.setSubDomainUrl(profile.getSubDomainUrl());
        subProfile.setXstreamDNSTitle(profile.getXstreamDNSTitle());
        subProfile.setLive_dns(profile.getLive_dns());
        subProfile.setMovie_dns(profile.getMovie_dns());
        subProfile.setSeries_dns(profile.getSeries_dns());
        subProfile.setCatchup_dns(profile.getCatchup_dns());
        subProfile.setEpg_dns(profile.getEpg_dns());
        subProfile.setSport_guide_dns(profile.getSport_guide_dns());

        return subProfile;
    }

    // Hàm thiết lập ViewPager cho việc chọn chủ đề cho profile con
    public final void setupThemePager() {
        // The field is replaced so that saveProfile indexes the same list the adapter
        // displays.
        themes = createThemeList();

        // Khởi tạo adapter cho ViewPager
        ThemePagerAdapter adapter = new ThemePagerAdapter(getChildFragmentManager(),
                context,
                themes,
                themeViewPager.getHeight(),
                themeViewPager.getWidth());

        // Cấu hình ViewPager
        themeViewPager.setAdapter(adapter);
        themeViewPager.setAnimationEnabled(true);
        themeViewPager.setFadeEnabled(true);
        themeViewPager.setFadeFactor(0.6f);
        themeViewPager.setlistner(this);
        // Starts on the middle theme; with 7 themes, 7 / 2 selects index 3.
        themeViewPager.setCurrentItem(themes.size() / 2);

        themeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // dot indicator
        dotsIndicator.setViewPager(themeViewPager);
        themeViewPager.requestFocus();

    }

    // Hàm khởi tạo ánh xạ các view từ layout
    public final void bindViews(View view) {
        addProfileButton = view.findViewById(R.id.btn_add_profile);
        rememberTextView = view.findViewById(R.id.txt_remember);
        userLogo = view.findViewById(R.id.user_logo);
        profileNameEdit = view.findViewById(R.id.et_user_profile_name);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        defaultProfileToggle = view.findViewById(R.id.sf_linear);
        editButton = view.findViewById(R.id.tv_edit);
        themeViewPager = view.findViewById(R.id.purpleViewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);

        // Gán sự kiện click cho các nút và phần tử
        addProfileButton.setOnClickListener(view1 -> onAddClicked(view1));
        // The remember text and the toggle itself both flip the same selected state.
        rememberTextView.setOnClickListener(view1 -> onRememberClicked(view1));
        defaultProfileToggle.setOnClickListener(view1 -> onDefaultLayoutClicked(view1));
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        userLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Cấu hình ViewPager
        themeViewPager.post(new Runnable() {
            @Override
            public void run() {
                setupThemePager();
            }
        });
        // Hiện lựa chọn profile mặc định theo cấu hình từ xa
        if (UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
        } else
            defaultProfileLayout.setVisibility(View.GONE);
    }

    // Hàm xử lý khi người dùng click nút "Add Profile"
    public final void onAddClicked(View view) {
        addProfile();
    }

    // Hàm xử lý khi người dùng click vào phần "Remember"
    public final void onRememberClicked(View view) {
        // The toggle's selected state is the only place the default choice is kept;
        // saveProfile reads it.
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    // Hàm xử lý khi người dùng click vào phần "Default"
    public final void onDefaultLayoutClicked(View view) {
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    // Hàm chuẩn bị View được tạo
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_sub_profile, container, false);
        bindViews(view);
        return view;
    }

    // Hàm xây dựng danh sách chủ đề
    public final ArrayList<ThemeModel> createThemeList() {
        int i = 0;
        ArrayList<ThemeModel> themes = new ArrayList<>();
        for (String name : AppConstants2.themeNames) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setTheme_name(name);
            // themeThumbs is read in parallel with themeNames, so it must have at least as many
            // entries.
            themeModel.setTheme_thumb(AppConstants2.themeThumbs[i]);
            themes.add(themeModel);
            i++;
        }
        return themes;
    }

    // Hàm thêm profile con
    public final void addProfile() {
        if (saving) {
            return;
        }
        if (validateProfileName()) {
            // The event is logged once validation passes, before the duplicate check, so it is
            // also logged when the name turns out to be taken.
            DeviceInfoKt.getAnalytics().logEvent(AddSubProfileFragment.this, "add profile");
            saving = true;
            checkDuplicateName();
        }

    }

    //Hàm xác nhận tên profile
    public final boolean validateProfileName() {
        // Checks the raw length, so a name made only of spaces passes here and is caught by the
        // space check below.
        if (profileNameEdit.getText().toString().length() <= 0) {
            profileNameEdit.setError(context.getString(R.string.login_enter_profile_name));
            profileNameEdit.requestFocus();
            return false;
        }
        // Only the literal space character is tested, not other whitespace.
        if (profileNameEdit.getText().toString().startsWith(" ") || profileNameEdit.getText().toString().endsWith(" ")) {
            profileNameEdit.setError("Profile name can't be start/end with space");
            profileNameEdit.requestFocus();
            return false;
        }
        return true;
    }

    // Hàm kiểm tra trùng lặp tên profile
    @SuppressLint("StaticFieldLeak")
    public final void checkDuplicateName() {
        // Connections are loaded off the main thread, and the comparison runs in onPostExecute
        // where the EditText can be touched. Saving happens only if no existing name matches.
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;

            @Override
            public Void doInBackground(Void... voids) {
                connections = ContentRepository.init(context).getConnectionsByUid(activity.connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (connections != null && !connections.isEmpty()) {
                    profileNames = new ArrayList<>();
                    for (ConnectionInfoModel model : connections) {
                        profileNames.add(model.getSub_profile_name());
                    }
                    if (profileNames != null && !profileNames.isEmpty()) {
                        for (String name : profileNames) {
                            // The comparison ignores case and uses the trimmed input, so "kids"
                            // collides with an existing "Kids".
                            if (name.equalsIgnoreCase(profileNameEdit.getText().toString().trim())) {
                                profileNameEdit.setError(context.getString(R.string.already_profile_exist_error));
                                saving = false;
                                profileNameEdit.requestFocus();
                                // Returning here skips saveProfile, leaving the error on the field
                                // for the user to correct.
                                return;
                            }
                        }
                        saveProfile();
                    } else {
                        saveProfile();
                    }

                } else {
                    // A null or empty result means no names to clash with, so the profile is saved
                    // directly.
                    saveProfile();
                }
            }
        }.execute();
    }

    // Hàm lưu profile mới
    @SuppressLint("StaticFieldLeak")
    public final void saveProfile() {
        final String subName = profileNameEdit.getText().toString().trim();
        final boolean isDefault = defaultProfileToggle.isSelected();
        final String icName = String.valueOf(themes.get(themeViewPager.getCurrentItem()).getTheme_name());
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // This is the same parent connection whose uid was used for the duplicate check.
                ConnectionInfoModel profile = activity.connectionInfo;
                ConnectionInfoModel subProfile = buildSubProfile(profile, subName, isDefault, icName);
                ContentRepository.init(context).updateConnection(subProfile);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                saving = false;
                Toast.makeText(activity, "User profile added successfully.", Toast.LENGTH_SHORT).show();
                // Only after the write finishes does the activity switch to its fragment index 2.
                activity.showFragment(2, null);
            }
        }.execute();
    }

    @Override
    public void onViewPagerReady() {

    }

    @Override
    public void onViewPagerIdle() {

    }

    // Hàm để nối tên của profile
    public static String joinProfileName(String parentName, String subProfileName) {

        // Returns an empty string if either part is null or empty. Otherwise the sub name goes in
        // parentheses with a trailing space, so "Home" and "Kids" give "Home ( Kids ) ".
        if (parentName == null || parentName.equalsIgnoreCase("") || subProfileName == null || subProfileName.equalsIgnoreCase(""))
            return "";
        else
            return (parentName + " ( " + subProfileName + " ) ");
    }

}
