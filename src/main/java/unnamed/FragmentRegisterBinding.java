/*
 * Binds a registration screen layout rooted at a NestedScrollView to its buttons, text fields and
 * input layouts. inflate creates the view tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * thirteen are present. The first absent view stops the search and is reported by resource name in
 * a NullPointerException, so views after it are not checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loottvpurple.main.purple.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; every other field is a child found inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnSkipLogin;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final TextInputEditText edtConfirmPwd;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPwd;

  @NonNull
  public final TextInputLayout txtConfirmPwd;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtFirstName;

  @NonNull
  public final AppCompatTextView txtForgetPassword;

  @NonNull
  public final TextInputLayout txtLastName;

  @NonNull
  public final TextInputLayout txtPwd;

  /**
   * Takes views already looked up; bind is the usual way to get them, because it checks that each
   * one exists first. Arguments follow field order, so swapping two of the same type still
   * compiles but wires the fields wrongly.
   */
  public FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSkipLogin, @NonNull AppCompatTextView btnSubmit,
      @NonNull TextInputEditText edtConfirmPwd, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtLastName,
      @NonNull TextInputEditText edtPwd, @NonNull TextInputLayout txtConfirmPwd,
      @NonNull TextInputLayout txtEmail, @NonNull TextInputLayout txtFirstName,
      @NonNull AppCompatTextView txtForgetPassword, @NonNull TextInputLayout txtLastName,
      @NonNull TextInputLayout txtPwd) {
    this.rootView = rootView;
    this.btnSkipLogin = btnSkipLogin;
    this.btnSubmit = btnSubmit;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPwd = edtPwd;
    this.txtConfirmPwd = txtConfirmPwd;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtForgetPassword = txtForgetPassword;
    this.txtLastName = txtLastName;
    this.txtPwd = txtPwd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from the parent's
    // layout params without adding it.
    View root = inflater.inflate(R.layout.fragment_purple_register, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {

    // The first missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before its test, so after a break, id holds exactly the view that was
    // missing. Reordering the lookups changes which missing view is reported first.
    missingId: {
      id = R.id.btnSkipLogin;
      AppCompatTextView btnSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipLogin == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtConfirmPwd;
      TextInputEditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      TextInputEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.txtConfirmPwd;
      TextInputLayout txtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextInputLayout txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      AppCompatTextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextInputLayout txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPwd;
      TextInputLayout txtPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast makes a root that is not a
      // NestedScrollView fail with ClassCastException.
      return new FragmentRegisterBinding((NestedScrollView) rootView, btnSkipLogin, btnSubmit,
          edtConfirmPwd, edtEmail, edtFirstName, edtLastName, edtPwd, txtConfirmPwd, txtEmail,
          txtFirstName, txtForgetPassword, txtLastName, txtPwd);
    }
    // getResourceName returns the package, type and entry, for example a name ending in
    // id/btnSubmit when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
