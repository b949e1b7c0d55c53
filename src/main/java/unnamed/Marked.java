/*
 * Declares an empty marker interface that @Keep protects from removal during code shrinking.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public interface Marked
{
}
