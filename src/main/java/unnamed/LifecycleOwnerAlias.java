package unnamed;

/**
 * Declares no members and only exposes the extended interface under this name.
 */
@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LifecycleOwnerAlias extends androidx.lifecycle.u182au183au1823 {
}
