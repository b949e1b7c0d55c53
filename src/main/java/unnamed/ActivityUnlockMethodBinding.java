/*
 * Binds the views of the unlock method layout to typed final fields: an activation text, a device
 * code input and its input layout, QR code image and container, four step texts with four step
 * numbers, a progress bar, a scroll view and a divider. inflate builds the tree from the layout
 * resource and then calls bind, and bind can also be called on a tree that already exists. bind
 * looks up all twenty-four child ids in a fixed order and passes them, with the root, to the
 * constructor. The first id not found stops the lookups and is reported in a NullPointerException,
 * so a partly bound object is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loottvpurple.main.purple.R;

/**
 * Unlike a hand-written holder, it never re-queries the tree: each field is final and fixed at
 * construction, so it stays tied to the view tree bind was given.
 */
public final class ActivityUnlockMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView although the name reads as a button, so callers only get TextView
   * methods without a cast.
   */
  @NonNull
  public final AppCompatTextView btnActivate;

  @NonNull
  public final ConstraintLayout constraintQrCode;

  /**
   * The editable field itself; the TextInputLayout is held separately in txtActiveCode, and each
   * is found by its own id.
   */
  @NonNull
  public final TextInputEditText edtDeviceCode;

  @NonNull
  public final ImageView imgHeaderAppIconLogo;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ConstraintLayout llActivateCode;

  @NonNull
  public final ProgressBar progressActivate;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AppCompatTextView textScanQr;

  @NonNull
  public final AppCompatTextView txtActivateTitle;

  @NonNull
  public final TextInputLayout txtActiveCode;

  @NonNull
  public final AppCompatTextView txtAlreadyPurchased;

  @NonNull
  public final AppCompatTextView txtDeviceCodeLabel;

  @NonNull
  public final AppCompatTextView txtOpenCamera;

  /**
   * The four step texts and the four step-number texts are separate fields, so changing the number
   * of steps means editing the fields, constructor arguments and bind lookups together.
   */
  @NonNull
  public final AppCompatTextView txtStep1;

  @NonNull
  public final AppCompatTextView txtStep2;

  @NonNull
  public final AppCompatTextView txtStep3;

  @NonNull
  public final AppCompatTextView txtStep4;

  @NonNull
  public final AppCompatTextView txtStepNumber1;

  @NonNull
  public final AppCompatTextView txtStepNumber2;

  @NonNull
  public final AppCompatTextView txtStepNumber3;

  @NonNull
  public final AppCompatTextView txtStepNumber4;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow field order and bind passes them by position, so reordering either side
   * silently swaps views of the same type, such as the many AppCompatTextView arguments, with no
   * compile error.
   */
  public ActivityUnlockMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnActivate,
      @NonNull ConstraintLayout constraintQrCode,
      @NonNull TextInputEditText edtDeviceCode,
      @NonNull ImageView imgHeaderAppIconLogo,
      @NonNull ImageView imgPhone, @NonNull ImageView imgQrCode,
      @NonNull ConstraintLayout llActivateCode,
      @NonNull ProgressBar progressActivate,
      @NonNull NestedScrollView scrollContent,
      @NonNull AppCompatTextView textScanQr,
      @NonNull AppCompatTextView txtActivateTitle,
      @NonNull TextInputLayout txtActiveCode,
      @NonNull AppCompatTextView txtAlreadyPurchased,
      @NonNull AppCompatTextView txtDeviceCodeLabel,
      @NonNull AppCompatTextView txtOpenCamera,
      @NonNull AppCompatTextView txtStep1,
      @NonNull AppCompatTextView txtStep2,
      @NonNull AppCompatTextView txtStep3,
      @NonNull AppCompatTextView txtStep4,
      @NonNull AppCompatTextView txtStepNumber1,
      @NonNull AppCompatTextView txtStepNumber2,
      @NonNull AppCompatTextView txtStepNumber3,
      @NonNull AppCompatTextView txtStepNumber4,
      @NonNull View viewDivider) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout; this class keeps no second field for the same view.
    return rootView;
  }

  @NonNull
  public static ActivityUnlockMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockMethodBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout parameters, and the manual addView below keeps the returned root as the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unlock_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockMethodBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id it
    // searched for, which the code after the block turns into the error message.
    missingId: {
      // ViewBindings.findChildViewById searches below the root rather than the root itself, so ids
      // may sit at any depth in the layout, not only as direct children.
      id = R.id.btnActivate;
      AppCompatTextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.constraintQrCode;
      ConstraintLayout constraintQrCode = ViewBindings.findChildViewById(rootView, id);
      if (constraintQrCode == null) {
        break missingId;
      }

      id = R.id.edtDeviceCode;
      TextInputEditText edtDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceCode == null) {
        break missingId;
      }

      id = R.id.imgHeaderAppIconLogo;
      ImageView imgHeaderAppIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderAppIconLogo == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llActivateCode;
      ConstraintLayout llActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (llActivateCode == null) {
        break missingId;
      }

      id = R.id.progressActivate;
      ProgressBar progressActivate = ViewBindings.findChildViewById(rootView, id);
      if (progressActivate == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textScanQr;
      AppCompatTextView textScanQr = ViewBindings.findChildViewById(rootView, id);
      if (textScanQr == null) {
        break missingId;
      }

      id = R.id.txtActivateTitle;
      AppCompatTextView txtActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateTitle == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextInputLayout txtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCode == null) {
        break missingId;
      }

      id = R.id.txtAlreadyPurchased;
      AppCompatTextView txtAlreadyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyPurchased == null) {
        break missingId;
      }

      id = R.id.txtDeviceCodeLabel;
      AppCompatTextView txtDeviceCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCodeLabel == null) {
        break missingId;
      }

      id = R.id.txtOpenCamera;
      AppCompatTextView txtOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenCamera == null) {
        break missingId;
      }

      // The step texts are checked before the step numbers, so if both txtStep2 and txtStepNumber2
      // were missing the error would name txtStep2.
      id = R.id.txtStep1;
      AppCompatTextView txtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = R.id.txtStep2;
      AppCompatTextView txtStep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep2 == null) {
        break missingId;
      }

      id = R.id.txtStep3;
      AppCompatTextView txtStep3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep3 == null) {
        break missingId;
      }

      id = R.id.txtStep4;
      AppCompatTextView txtStep4 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep4 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber1;
      AppCompatTextView txtStepNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStepNumber1 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber2;
      AppCompatTextView txtStepNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStepNumber2 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber3;
      AppCompatTextView txtStepNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStepNumber3 == null) {
        break missingId;
      }

      id = R.id.txtStepNumber4;
      AppCompatTextView txtStepNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (txtStepNumber4 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed; a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityUnlockMethodBinding((ConstraintLayout) rootView, btnActivate,
          constraintQrCode, edtDeviceCode, imgHeaderAppIconLogo, imgPhone, imgQrCode,
          llActivateCode, progressActivate, scrollContent, textScanQr, txtActivateTitle,
          txtActiveCode, txtAlreadyPurchased, txtDeviceCodeLabel, txtOpenCamera, txtStep1,
          txtStep2, txtStep3, txtStep4, txtStepNumber1, txtStepNumber2, txtStepNumber3,
          txtStepNumber4, viewDivider);
    }
    // getResourceName gives the package:type/entry form, so a missing step text yields a message
    // such as "Missing required view with ID: <package>:id/txtStep3" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
