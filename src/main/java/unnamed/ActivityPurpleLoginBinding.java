/*
 * Binds the login screen layout to typed view references. inflate builds the view tree from
 * activity_purple_login and passes its root to bind. bind looks up each required child by ID and
 * hands the views to the constructor. If any child is absent, binding stops with an exception
 * naming that ID. All fields are final, so the binding always points at the same view objects it
 * was built with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.loottvpurple.main.purple.R;

public final class ActivityPurpleLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to fill both this and
   * main, so they are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgTab;

  @NonNull
  public final ConstraintLayout constraintDeviceKey;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgQrCodeFrame;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final LinearLayoutCompat llRegister;

  /**
   * This is not a child lookup: bind fills it from the root view itself, so the layout's top-level
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView textLogin;

  @NonNull
  public final AppCompatTextView textScanQr;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final AppCompatTextView txtCode;

  @NonNull
  public final AppCompatTextView txtLabelCode;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewHZDivider;

  /**
   * Does no lookups or null checks of its own; bind is the path that guarantees every view passed
   * here was found.
   */
  public ActivityPurpleLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTab,
      @NonNull ConstraintLayout constraintDeviceKey, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guideline, @NonNull ImageView imgQrCode, @NonNull ImageView imgQrCodeFrame,
      @NonNull LinearLayoutCompat llLogin, @NonNull LinearLayoutCompat llRegister,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView textLogin,
      @NonNull AppCompatTextView textScanQr, @NonNull MaterialTextView textViewTitle,
      @NonNull AppCompatTextView txtCode, @NonNull AppCompatTextView txtLabelCode,
      @NonNull View viewDivider, @NonNull View viewDivider2, @NonNull View viewHZDivider) {
    this.rootView = rootView;
    this.bgTab = bgTab;
    this.constraintDeviceKey = constraintDeviceKey;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.imgQrCode = imgQrCode;
    this.imgQrCodeFrame = imgQrCodeFrame;
    this.llLogin = llLogin;
    this.llRegister = llRegister;
    this.main = main;
    this.textLogin = textLogin;
    this.textScanQr = textScanQr;
    this.textViewTitle = textViewTitle;
    this.txtCode = txtCode;
    this.txtLabelCode = txtLabelCode;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewHZDivider = viewHZDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and the caller must attach
   * getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPurpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false so inflate returns the layout's own root rather than the parent,
   * which bind needs. The parent, when given, still supplies the root's layout params, and
   * attaching is done afterwards by addView.
   */
  @NonNull
  public static ActivityPurpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purple_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. For example, if bgTab is found but constraintDeviceKey is not, id still holds
   * R.id.constraintDeviceKey when the block is left. The exception names that entry, and later IDs
   * are never checked.
   */
  @NonNull
  public static ActivityPurpleLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    // The labeled block exits normally only through the return; every break skips to the exception
    // code with id left at the ID that was not found.
    missingId: {
      id = R.id.bgTab;
      View bgTab = ViewBindings.findChildViewById(rootView, id);
      if (bgTab == null) {
        break missingId;
      }

      id = R.id.constraintDeviceKey;
      ConstraintLayout constraintDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (constraintDeviceKey == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgQrCodeFrame;
      ImageView imgQrCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeFrame == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayoutCompat llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayoutCompat llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      // The root doubles as main, so this step needs no lookup and has no break; a root of another
      // type fails here with ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textLogin;
      AppCompatTextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textScanQr;
      AppCompatTextView textScanQr = ViewBindings.findChildViewById(rootView, id);
      if (textScanQr == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtCode;
      AppCompatTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtLabelCode;
      AppCompatTextView txtLabelCode = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCode == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewHZDivider;
      View viewHZDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHZDivider == null) {
        break missingId;
      }

      return new ActivityPurpleLoginBinding((ConstraintLayout) rootView, bgTab, constraintDeviceKey,
          fragmentContainer, guideline, imgQrCode, imgQrCodeFrame, llLogin, llRegister, main,
          textLogin, textScanQr, textViewTitle, txtCode, txtLabelCode, viewDivider, viewDivider2,
          viewHZDivider);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
