/*
 * Empty interface marked @Keep so code shrinking does not strip it.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public interface MarkerInterface2 { }
