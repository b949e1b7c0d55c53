package unnamed;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Inspection companion that maps the tint properties of {@link TintableTextView} to property ids
 * and reads their values.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(29)
public final class TextViewTintInspectionCompanion implements InspectionCompanion {
  /**
   * Set only by mapProperties; until then the id fields below hold no mapped ids.
   */
  public boolean mapped = false;

  public int backgroundTintId;
  public int backgroundTintModeId;

  public int drawableTintId;
  public int drawableTintModeId;

  /**
   * Each id returned by the mapper is kept for the matching readObject call in readTintProperties.
   */
  @Override
  public void mapProperties(@NonNull PropertyMapper propertyMapper) {
    backgroundTintId = propertyMapper.mapObject("backgroundTint", TintIds.Attrs.BACKGROUND_TINT);
    backgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", TintIds.Attrs.BACKGROUND_TINT_MODE);
    drawableTintId = propertyMapper.mapObject("drawableTint", TintIds.Attrs.DRAWABLE_TINT);
    drawableTintModeId = propertyMapper.mapObject("drawableTintMode", TintIds.Attrs.DRAWABLE_TINT_MODE);
    mapped = true;
  }

  /**
   * Throws ClassCastException if the object is not a TintableTextView.
   */
  @Override
  public void readProperties(@NonNull Object textView,
      @NonNull PropertyReader propertyReader) {
    readTintProperties((TintableTextView) textView, propertyReader);
  }

  /*
   * Reads the tint properties of the view; mapProperties must have run first.
   */
  public void readTintProperties(@NonNull TintableTextView view,
      @NonNull PropertyReader propertyReader) {
    // Reading with unmapped ids would pass meaningless ids to the reader, so fail early.
    if (!mapped) {
      throw Errors.notMapped();
    }
    propertyReader.readObject(backgroundTintId, view.getBackgroundTintList());
    propertyReader.readObject(backgroundTintModeId, view.getBackgroundTintMode());
    propertyReader.readObject(drawableTintId, view.getCompoundDrawableTintList());
    propertyReader.readObject(drawableTintModeId, view.getCompoundDrawableTintMode());
  }
}
