/*
 * Registers four tint properties of an AppCompatTextView with the view inspector and reports their
 * current values. mapProperties must run first: it obtains an integer id for each property and
 * sets the mapped flag. readProperties then passes each view's tint list and tint mode to the
 * reader under those ids. A read before mapping throws UninitializedPropertyMapException.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.InspectionCompanion.UninitializedPropertyMapException;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Inspection companion that maps the tint properties of {@link AppCompatTextView} to property ids
 * and reads their values.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(29)
public final class TextViewTintInspectionCompanion implements InspectionCompanion {
  /**
   * Guards readTintProperties; it is set only after all four ids have been assigned.
   */
  public boolean mapped = false;

  public int backgroundTintId;
  public int backgroundTintModeId;

  public int drawableTintId;
  public int drawableTintModeId;

  @Override
  public void mapProperties(@NonNull PropertyMapper propertyMapper) {
    // mapObject is used for both the tint lists and the tint modes, since neither is a primitive
    // value.
    backgroundTintId = propertyMapper.mapObject("backgroundTint", R.attr.backgroundTint);
    backgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode);
    drawableTintId = propertyMapper.mapObject("drawableTint", R.attr.drawableTint);
    drawableTintModeId = propertyMapper.mapObject("drawableTintMode", R.attr.drawableTintMode);
    mapped = true;
  }

  /**
   * Throws ClassCastException if the object is not an AppCompatTextView.
   */
  @Override
  public void readProperties(@NonNull Object textView,
      @NonNull PropertyReader propertyReader) {
    readTintProperties((AppCompatTextView) textView, propertyReader);
  }

  /*
   * Reads the tint properties of the view; mapProperties must have run first.
   */
  public void readTintProperties(@NonNull AppCompatTextView view,
      @NonNull PropertyReader propertyReader) {
    // Without this check the ids would still hold their default zero, and values would be reported
    // under ids the mapper never issued.
    if (!mapped) {
      throw new UninitializedPropertyMapException();
    }
    propertyReader.readObject(backgroundTintId, view.getBackgroundTintList());
    propertyReader.readObject(backgroundTintModeId, view.getBackgroundTintMode());
    propertyReader.readObject(drawableTintId, view.getCompoundDrawableTintList());
    propertyReader.readObject(drawableTintModeId, view.getCompoundDrawableTintMode());
  }
}
