package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loottvpurple.main.purple.R;

/**
 * View binding for R.layout.activity_unlock_method. It holds the root plus 24 child views, each
 * found by id in bind and stored in a final field.
 */
public final class ActivityUnlockMethodBinding implements v7g {
  @y89
  public final ConstraintLayout rootView;

  @y89
  public final AppCompatTextView btnActivate;

  @y89
  public final ConstraintLayout constraintQrCode;

  @y89
  public final TextInputEditText edtDeviceCode;

  @y89
  public final ImageView imgHeaderAppIconLogo;

  @y89
  public final ImageView imgPhone;

  @y89
  public final ImageView imgQrCode;

  @y89
  public final ConstraintLayout llActivateCode;

  @y89
  public final ProgressBar progressActivate;

  @y89
  public final NestedScrollView scrollContent;

  @y89
  public final AppCompatTextView textScanQr;

  @y89
  public final AppCompatTextView txtActivateTitle;

  @y89
  public final TextInputLayout txtActiveCode;

  @y89
  public final AppCompatTextView txtAlreadyPurchased;

  @y89
  public final AppCompatTextView txtDeviceCodeLabel;

  @y89
  public final AppCompatTextView txtOpenCamera;

  @y89
  public final AppCompatTextView txtStep1;

  @y89
  public final AppCompatTextView txtStep2;

  @y89
  public final AppCompatTextView txtStep3;

  @y89
  public final AppCompatTextView txtStep4;

  @y89
  public final AppCompatTextView txtStepNumber1;

  @y89
  public final AppCompatTextView txtStepNumber2;

  @y89
  public final AppCompatTextView txtStepNumber3;

  @y89
  public final AppCompatTextView txtStepNumber4;

  @y89
  public final View viewDivider;

  /**
   * The constructor only stores what it is given. It is bind that makes sure every view was found
   * before this runs.
   */
  public ActivityUnlockMethodBinding(@y89 ConstraintLayout rootView,
      @y89 AppCompatTextView btnActivate,
      @y89 ConstraintLayout constraintQrCode,
      @y89 TextInputEditText edtDeviceCode,
      @y89 ImageView imgHeaderAppIconLogo,
      @y89 ImageView imgPhone, @y89 ImageView imgQrCode,
      @y89 ConstraintLayout llActivateCode,
      @y89 ProgressBar progressActivate,
      @y89 NestedScrollView scrollContent,
      @y89 AppCompatTextView textScanQr,
      @y89 AppCompatTextView txtActivateTitle,
      @y89 TextInputLayout txtActiveCode,
      @y89 AppCompatTextView txtAlreadyPurchased,
      @y89 AppCompatTextView txtDeviceCodeLabel,
      @y89 AppCompatTextView txtOpenCamera,
      @y89 AppCompatTextView txtStep1,
      @y89 AppCompatTextView txtStep2,
      @y89 AppCompatTextView txtStep3,
      @y89 AppCompatTextView txtStep4,
      @y89 AppCompatTextView txtStepNumber1,
      @y89 AppCompatTextView txtStepNumber2,
      @y89 AppCompatTextView txtStepNumber3,
      @y89 AppCompatTextView txtStepNumber4,
      @y89 View viewDivider) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.constraintQrCode = constraintQrCode;
    this.edtDeviceCode = edtDeviceCode;
    this.imgHeaderAppIconLogo = imgHeaderAppIconLogo;
    this.imgPhone = imgPhone;
    this.imgQrCode = imgQrCode;
    this.llActivateCode = llActivateCode;
    this.progressActivate = progressActivate;
    this.scrollContent = scrollContent;
    this.textScanQr = textScanQr;
    this.txtActivateTitle = txtActivateTitle;
    this.txtActiveCode = txtActiveCode;
    this.txtAlreadyPurchased = txtAlreadyPurchased;
    this.txtDeviceCodeLabel = txtDeviceCodeLabel;
    this.txtOpenCamera = txtOpenCamera;
    this.txtStep1 = txtStep1;
    this.txtStep2 = txtStep2;
    this.txtStep3 = txtStep3;
    this.txtStep4 = txtStep4;
    this.txtStepNumber1 = txtStepNumber1;
    this.txtStepNumber2 = txtStepNumber2;
    this.txtStepNumber3 = txtStepNumber3;
    this.txtStepNumber4 = txtStepNumber4;
    this.viewDivider = viewDivider;
  }

  @Override
  @y89
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @y89
  public static ActivityUnlockMethodBinding inflate(
      @y89 LayoutInflater inflater) {
    // This variant has no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @y89
  public static ActivityUnlockMethodBinding inflate(
      @y89 LayoutInflater inflater,
      @vc9 ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater never attaches the root. Attaching
    // happens once, on the next lines. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_unlock_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This binds an already inflated tree. Children are looked up in field order, and the first one
   * that is absent stops the lookup.
   */
  @y89
  public static ActivityUnlockMethodBinding bind(@y89 View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // A break leaves this block with id set to the id that was not found. All lookups after it are
    // skipped.
    missingId: {
      id = R.id.btnActivate;
      AppCompatTextView btnActivate = w7g.ᠠᠴᠯ(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.constraintQrCode;
      ConstraintLayout constraintQrCode = w7g.ᠠᠴᠯ(rootView, id);
      if (constraintQrCode == null) {
        break missingId;
      }

      id = R.id.edtDeviceCode;
      TextInputEditText edtDeviceCode = w7g.ᠠᠴᠯ(rootView, id);
      if (edtDeviceCode == null) {
        break missingId;
      }

      id = R.id.imgHeaderAppIconLogo;
      ImageView imgHeaderAppIconLogo = w7g.ᠠᠴᠯ(rootView, id);
      if (imgHeaderAppIconLogo == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = w7g.ᠠᠴᠯ(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = w7g.ᠠᠴᠯ(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llActivateCode;
      ConstraintLayout llActivateCode = w7g.ᠠᠴᠯ(rootView, id);
      if (llActivateCode == null) {
        break missingId;
      }

      id = R.id.progressActivate;
      ProgressBar progressActivate = w7g.ᠠᠴᠯ(rootView, id);
      if (progressActivate == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = w7g.ᠠᠴᠯ(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textScanQr;
      AppCompatTextView textScanQr = w7g.ᠠᠴᠯ(rootView, id);
      if (textScanQr == null) {
        break missingId;
      }

      id = R.id.txtActivateTitle;
      AppCompatTextView txtActivateTitle = w7g.ᠠᠴᠯ(rootView, id);
      if (txtActivateTitle == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextInputLayout txtActiveCode = w7g.ᠠᠴᠯ(rootView, id);
      if (txtActiveCode == null) {
        break missingId;
      }

      id = R.id.txtAlreadyPurchased;
      AppCompatTextView txtAlreadyPurchased = w7g.ᠠᠴᠯ(rootView, id);
      if (txtAlreadyPurchased == null) {
        break missingId;
      }

      id = R.id.txtDeviceCodeLabel;
      AppCompatTextView txtDeviceCodeLabel = w7g.ᠠᠴᠯ(rootView, id);
      if (txtDeviceCodeLabel == null) {
        break missingId;
      }

      id = R.id.txtOpenCamera;
      AppCompatTextView txtOpenCamera = w7g.ᠠᠴᠯ(rootView, id);
      if (txtOpenCamera == null) {
        break missingId;
      }

      id = R.id.txtStep1;
      AppCompatTextView txtStep1 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = R.id.txtStep2;
      AppCompatTextView txtStep2 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStep2 == null) {
        break missingId;
      }

      id = R.id.txtStep3;
      AppCompatTextView txtStep3 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStep3 == null) {
        break missingId;
      }

      id = R.id.txtStep4;
      AppCompatTextView txtStep4 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStep4 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber1;
      AppCompatTextView txtStepNumber1 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStepNumber1 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber2;
      AppCompatTextView txtStepNumber2 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStepNumber2 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber3;
      AppCompatTextView txtStepNumber3 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStepNumber3 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber4;
      AppCompatTextView txtStepNumber4 = w7g.ᠠᠴᠯ(rootView, id);
      if (txtStepNumber4 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = w7g.ᠠᠴᠯ(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityUnlockMethodBinding((ConstraintLayout) rootView, btnActivate,
          constraintQrCode, edtDeviceCode, imgHeaderAppIconLogo, imgPhone, imgQrCode,
          llActivateCode, progressActivate, scrollContent, textScanQr, txtActivateTitle,
          txtActiveCode, txtAlreadyPurchased, txtDeviceCodeLabel, txtOpenCamera, txtStep1,
          txtStep2, txtStep3, txtStep4, txtStepNumber1, txtStepNumber2, txtStepNumber3,
          txtStepNumber4, viewDivider);
    }
    // This runs only after a break. The resource name of the failed id goes into the message,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
