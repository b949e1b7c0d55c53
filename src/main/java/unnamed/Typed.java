package unnamed;

import androidx.annotation.NonNull;

/**
 * Objects that report their TypeInfo. The annotation on getType marks its result as never null.
 */
public interface Typed {

    /** Get the type of this object. */
    @NonNull
    TypeInfo getType();
}
