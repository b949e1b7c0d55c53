/*
 * Deprecated alias of LifecycleOwner that adds no members.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LifecycleOwnerAlias extends LifecycleOwner {
}
