package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textview.MaterialTextView;
import com.loottvpurple.main.purple.R;

public final class ActivityPurpleLoginBinding implements v7g {
  @y89
  public final ConstraintLayout rootView;

  @y89
  public final View bgTab;

  @y89
  public final ConstraintLayout constraintDeviceKey;

  @y89
  public final FragmentContainerView fragmentContainer;

  @y89
  public final Guideline guideline;

  @y89
  public final ImageView imgQrCode;

  @y89
  public final ImageView imgQrCodeFrame;

  @y89
  public final LinearLayoutCompat llLogin;

  @y89
  public final LinearLayoutCompat llRegister;

  @y89
  public final ConstraintLayout main;

  @y89
  public final AppCompatTextView textLogin;

  @y89
  public final AppCompatTextView textScanQr;

  @y89
  public final MaterialTextView textViewTitle;

  @y89
  public final AppCompatTextView txtCode;

  @y89
  public final AppCompatTextView txtLabelCode;

  @y89
  public final View viewDivider;

  @y89
  public final View viewDivider2;

  @y89
  public final View viewHZDivider;

  public ActivityPurpleLoginBinding(@y89 ConstraintLayout rootView, @y89 View bgTab,
      @y89 ConstraintLayout constraintDeviceKey, @y89 FragmentContainerView fragmentContainer,
      @y89 Guideline guideline, @y89 ImageView imgQrCode, @y89 ImageView imgQrCodeFrame,
      @y89 LinearLayoutCompat llLogin, @y89 LinearLayoutCompat llRegister,
      @y89 ConstraintLayout main, @y89 AppCompatTextView textLogin,
      @y89 AppCompatTextView textScanQr, @y89 MaterialTextView textViewTitle,
      @y89 AppCompatTextView txtCode, @y89 AppCompatTextView txtLabelCode,
      @y89 View viewDivider, @y89 View viewDivider2, @y89 View viewHZDivider) {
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
  @y89
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @y89
  public static ActivityPurpleLoginBinding inflate(@y89 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @y89
  public static ActivityPurpleLoginBinding inflate(@y89 LayoutInflater inflater,
      @vc9 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purple_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @y89
  public static ActivityPurpleLoginBinding bind(@y89 View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bgTab;
      View bgTab = w7g.ᠠᠴᠯ(rootView, id);
      if (bgTab == null) {
        break missingId;
      }

      id = R.id.constraintDeviceKey;
      ConstraintLayout constraintDeviceKey = w7g.ᠠᠴᠯ(rootView, id);
      if (constraintDeviceKey == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = w7g.ᠠᠴᠯ(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = w7g.ᠠᠴᠯ(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = w7g.ᠠᠴᠯ(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgQrCodeFrame;
      ImageView imgQrCodeFrame = w7g.ᠠᠴᠯ(rootView, id);
      if (imgQrCodeFrame == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayoutCompat llLogin = w7g.ᠠᠴᠯ(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayoutCompat llRegister = w7g.ᠠᠴᠯ(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textLogin;
      AppCompatTextView textLogin = w7g.ᠠᠴᠯ(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textScanQr;
      AppCompatTextView textScanQr = w7g.ᠠᠴᠯ(rootView, id);
      if (textScanQr == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = w7g.ᠠᠴᠯ(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtCode;
      AppCompatTextView txtCode = w7g.ᠠᠴᠯ(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtLabelCode;
      AppCompatTextView txtLabelCode = w7g.ᠠᠴᠯ(rootView, id);
      if (txtLabelCode == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = w7g.ᠠᠴᠯ(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = w7g.ᠠᠴᠯ(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewHZDivider;
      View viewHZDivider = w7g.ᠠᠴᠯ(rootView, id);
      if (viewHZDivider == null) {
        break missingId;
      }

      return new ActivityPurpleLoginBinding((ConstraintLayout) rootView, bgTab, constraintDeviceKey,
          fragmentContainer, guideline, imgQrCode, imgQrCodeFrame, llLogin, llRegister, main,
          textLogin, textScanQr, textViewTitle, txtCode, txtLabelCode, viewDivider, viewDivider2,
          viewHZDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
