/*
 * Replaces the parental-control password through a form with old, new and confirmation fields and
 * OK and Cancel buttons. Both buttons go to onClick. Cancel finishes the host activity. OK first
 * runs validateInputs. Only when it passes does it save the new password through ConnectionUidDao
 * under the uid from getUserId, show a success toast and finish the activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

public class SettingsParentControlChangePasswordFragment extends Fragment implements View.OnClickListener {
  public static final String REQ_TAG_KEY = "req_tag";
  public EditText oldPassword;
  public EditText newPassword;
  public EditText confirmPassword;
  public TextView okButton;
  public TextView cancelButton;
  public Context context;
  public FrameLayout frame;
  public String reqTag;

  public SettingsParentControlChangePasswordFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity is kept as context; getUserId checks whether it is a
    // SettingsFragmentActivity to find the connection uid.
    context = getActivity();
    if (getArguments() != null) {
      reqTag = getArguments().getString(REQ_TAG_KEY);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_setting_parent_control_change_password, container, false);

    bindViews(view);

    return view;

  }

  public static SettingsParentControlChangePasswordFragment newInstance(String reqTag) {
    SettingsParentControlChangePasswordFragment frag = new SettingsParentControlChangePasswordFragment();
    Bundle args = new Bundle();
    args.putString(REQ_TAG_KEY, reqTag);
    frag.setArguments(args);
    return frag;
  }

  private void bindViews(View view) {
    frame = view.findViewById(R.id.frame_cp);
    oldPassword = view.findViewById(R.id.cp_et_old_password);
    newPassword = view.findViewById(R.id.cp_et_new_password);
    confirmPassword = view.findViewById(R.id.cp_et_confirm_new_password);
    cancelButton = view.findViewById(R.id.cp_btn_cancel);
    okButton = view.findViewById(R.id.cp_btn_ok);
    // Both buttons share this fragment as listener, and onClick dispatches on the clicked view's
    // id.
    cancelButton.setOnClickListener(this);
    okButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cp_btn_cancel:
        // requireNonNull throws NullPointerException if the fragment is no longer attached to an
        // activity.
        Objects.requireNonNull(getActivity()).finish();
        break;
      case R.id.cp_btn_ok:
        UtilMethods.log("thread123_", String.valueOf(Thread.currentThread().getName()));
        if (validateInputs()) {
          String password = newPassword.getText().toString();

          // The new password is saved exactly as typed, against the uid from getUserId.
          ConnectionUidDao.savePassword(context, getUserId(), password);

          Toast.makeText(context, "Password Changed Successfully", Toast.LENGTH_SHORT).show();

          Objects.requireNonNull(getActivity()).finish();
        }
        break;
    }
  }

  // Uid of the active connection, falling back to the one kept in preferences.
  public final long getUserId() {
    // The preference fallback is used when the host is not a SettingsFragmentActivity or when it
    // has no connectionInfo yet.
    if (context instanceof SettingsFragmentActivity) {
      SettingsFragmentActivity activity = (SettingsFragmentActivity) context;
      if (activity.connectionInfo != null) {
        return activity.connectionInfo.getUid();
      }
    }
    return MyApplication.getInstance().getPrefManager().getConnectionUid();
  }

  /**
   * Checks run in order and stop at the first failure. First, each of the three fields must be
   * non-empty, with the error set on the empty field. Next, the old value must match the stored
   * password, ignoring case. Last, the new and confirm values must be equal, ignoring case.
   * Example: stored "abc" and old "ABC" pass, but new "1234" with confirm "12345" fails with the
   * mismatch toast.
   */
  public final boolean validateInputs() {
    String oldPasswordValue = oldPassword.getText().toString();
    String newPasswordValue = newPassword.getText().toString();
    String confirmPasswordValue = confirmPassword.getText().toString();
    if (oldPasswordValue.length() <= 0) {
      oldPassword.setError(context.getString(R.string.parental_enter_old_password));
      return false;
    }
    if (newPasswordValue.length() <= 0) {
      newPassword.setError(context.getString(R.string.parental_enter_new_password));
      return false;
    }
    if (confirmPasswordValue.length() <= 0) {
      confirmPassword.setError(context.getString(R.string.parental_enter_confirm_new_password));
      return false;
    }

    // When no password is stored (null), the old-password check is skipped, so any non-empty old
    // value is accepted.
    String savedPassword = ConnectionUidDao.getPassword();

    if (savedPassword != null && !oldPasswordValue.equalsIgnoreCase(savedPassword)) {
      Toast.makeText(context, context.getString(R.string.parental_invalid_old_password), Toast.LENGTH_LONG).show();
      return false;
    }

    // Both comparisons ignore case, so "Pass" and "pass" count as the same password.
    if (!newPasswordValue.equalsIgnoreCase(confirmPasswordValue)) {
      Toast.makeText(context, context.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
      return false;
    }
    return true;
  }
}
