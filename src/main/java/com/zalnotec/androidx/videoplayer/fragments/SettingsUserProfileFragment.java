/*
 * Shows the active profile's name, avatar and PIN badge, and lets the user edit or switch
 * profiles. The host SettingsFragmentActivity is captured in onCreate. Its connectionInfo supplies
 * the active profile id, and loadActiveProfile fetches that profile from ContentRepository into
 * the profile field, which the edit path then reads. Editing asks for the PIN first when the
 * profile has a non-empty one. It then collects the names of the other profiles under the same uid
 * and launches AddProfileActivity through profileEditLauncher, and a RESULT_OK return reloads the
 * card. Switching opens ChooseProfileActivity with the connection info.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

/** Fragment responsible for showing and managing the user profile card. */
public class SettingsUserProfileFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the request tag string.
     */
    public static final String REQ_TAG_ARG = "req_tag";
    /**
     * Set by loadActiveProfile; null until a lookup finishes or when the lookup finds nothing, and
     * onEditClicked ignores taps while it is null.
     */
    public ProfileModel profile;
    /**
     * Assigned in onCreate; every other method reads connectionInfo or headerView through it, so
     * it must be set before the view is created.
     */
    public SettingsFragmentActivity activity;

    // UI
    public TextView profileNameText;
    public ImageView profileImageView;
    public com.airbnb.lottie.LottieAnimationView avatarAnimation;
    /**
     * Visible only when the loaded profile has a non-empty PIN.
     */
    public android.widget.ImageView pinBadgeView;

    // Reloads the profile when the edit screen returns RESULT_OK
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> profileEditLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Registered as a field initializer, before the fragment starts, as
                        // registerForActivityResult requires; any other result code, such as
                        // backing out of the edit screen, leaves the shown profile unchanged.
                        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                            loadActiveProfile();
                        }
                    }
            );

    public static SettingsUserProfileFragment newInstance(String reqTag) {
        SettingsUserProfileFragment fragment = new SettingsUserProfileFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_ARG, reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is attached to any other activity
        // type.
        activity = (SettingsFragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_user_profile, container, false);
        bindViews(view);
        // Runs on every view creation, so the card is refreshed each time the fragment's view is
        // rebuilt.
        loadActiveProfile();
        return view;
    }

    private void bindViews(View view) {
        profileImageView = view.findViewById(R.id.img_profile);
        avatarAnimation = view.findViewById(R.id.lottie_profile_avatar);
        profileNameText = view.findViewById(R.id.text_profile_name);
        pinBadgeView = view.findViewById(R.id.imgProfilePinBadge);

        view.findViewById(R.id.tv_btn_edit_profile).setOnClickListener(this::onEditProfileClick);
        view.findViewById(R.id.tv_btn_switch_profile).setOnClickListener(this::onSwitchProfileClick);
    }

    /** Opens the profile edit screen, asking for the PIN first if one is set */
    public final void onEditProfileClick(View view) {
        onEditClicked();
    }

    /** Launch ChooseProfileActivity to switch the active profile */
    private void onSwitchProfileClick(View view) {
        openChooseProfile();
    }

    public final void openChooseProfile() {
        // Without connection info there is nothing to pass to the chooser, so the tap is ignored.
        if (activity.connectionInfo == null) return;
        startActivity(new android.content.Intent(activity, com.zalnotec.androidx.videoplayer.activities.ChooseProfileActivity.class)
                .putExtra("extra_connection", activity.connectionInfo));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final void loadActiveProfile() {
        // With no connection or no active profile id the card keeps its layout defaults, and
        // profile keeps its previous value.
        Long profileId = activity.connectionInfo != null ? activity.connectionInfo.getActiveProfileId() : null;
        if (profileId == null) return;
        new unnamed.BackgroundTask<Void, ProfileModel>() {
            @Override
            public ProfileModel doInBackground(Void... voids) {
                // The repository lookup goes in doInBackground; the view updates happen in
                // onPostExecute.
                return ContentRepository.init(activity).getProfile(profileId);
            }

            @Override
            public void onPostExecute(ProfileModel result) {
                super.onPostExecute(result);
                // Assigned before the null check, so a missing profile also clears profile and
                // disables editing.
                profile = result;
                if (result == null) return;

                profileNameText.setText(result.getProfileName());
                unnamed.AvatarExtKt.setAvatarFromUrl(result.getProfileImage(), profileImageView, avatarAnimation);
                // For example, PIN "1234" shows the badge, while a null or "" PIN hides it;
                // onEditClicked uses the same test to decide on the PIN dialog.
                if (profile.getPin() != null && !profile.getPin().isEmpty())
                    pinBadgeView.setVisibility(View.VISIBLE);
                else
                    pinBadgeView.setVisibility(View.GONE);

                // Keep the header name in sync
                if (activity.headerView != null)
                    activity.headerView.nameText.setText(result.getProfileName());
            }
        }.execute();
    }

    public final void onEditClicked() {
        // Taps before the profile has loaded, or without connection info, do nothing.
        if (profile == null || activity.connectionInfo == null) return;
        if (profile.getPin() != null && !profile.getPin().isEmpty()) {
            // openEditProfile is passed as the success callback, so it runs only after the correct
            // PIN is entered.
            showPinDialog(profile, this::openEditProfile);
        } else {
            openEditProfile();
        }
    }

    public final void openEditProfile() {
        new unnamed.BackgroundTask<Void, java.util.List<String>>() {
            @Override
            public java.util.List<String> doInBackground(Void... params) {
                java.util.List<String> names = new java.util.ArrayList<>();
                // For profiles A (id 1), B (id 2) and C (id 3), editing id 2 gives [A, C], which
                // is sent as extra_other_profile_names.
                for (ProfileModel p : ContentRepository.init(activity).getProfiles(activity.connectionInfo.getUid())) {
                    if (p.getId() != profile.getId()) names.add(p.getProfileName());
                }
                return names;
            }

            @Override
            public void onPostExecute(java.util.List<String> otherNames) {
                super.onPostExecute(otherNames);

                // The intent carries the current profile's fields so that the edit screen opens
                // pre-filled with them.
                android.content.Intent intent = new android.content.Intent(
                        activity,
                        com.zalnotec.androidx.videoplayer.activities.AddProfileActivity.class)
                        .putExtra("extra_connection", activity.connectionInfo)
                        .putExtra("extra_profile_id", profile.getId())
                        .putExtra("extra_profile_name", profile.getProfileName())
                        .putExtra("extra_profile_pin", profile.getPin())
                        .putExtra("extra_profile_image", profile.getProfileImage())
                        .putExtra("extra_profile_is_default", profile.isDefault())
                        .putStringArrayListExtra("extra_other_profile_names", new java.util.ArrayList<>(otherNames));
                // Launching through profileEditLauncher rather than startActivity is what lets a
                // RESULT_OK return trigger loadActiveProfile.
                profileEditLauncher.launch(intent);
            }
        }.execute();
    }

    /**
     * Full-screen PIN prompt: confirm compares the typed text with profile.getPin() exactly,
     * dismisses and runs onSuccess on a match, and otherwise shows an error and clears the field
     * while staying open for another try. Cancel dismisses without running onSuccess.
     */
    public final void showPinDialog(ProfileModel profile, Runnable onSuccess) {
        Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        unnamed.PinDialogBinding dialogBinding = unnamed.PinDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.pinEditText.requestFocus();

        dialogBinding.cancelButton.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.confirmButton.setOnClickListener(view -> {
            // A null Editable is treated as "", which never equals a non-empty PIN.
            String enteredPin = dialogBinding.pinEditText.getText() != null
                    ? dialogBinding.pinEditText.getText().toString() : "";
            if (enteredPin.equals(profile.getPin())) {
                dialog.dismiss();
                onSuccess.run();
            } else {
                dialogBinding.pinEditText.setError(getString(R.string.str_error_incorrect_passcode));
                dialogBinding.pinEditText.getText().clear();
            }
        });

        // Applied after setContentView so that the dialog window fills the screen.
        dialog.getWindow().setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
