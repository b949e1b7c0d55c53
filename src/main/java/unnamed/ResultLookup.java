/*
 * findResult always returns null, whatever MeasureResult is passed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResultLookup {
  @Nullable
  public static ResultFunction findResult(MeasureResult result) {
    return null;
  }
}
