/*
 * Abstract step that maps one non-null Transformable to another.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class Transformer{
    @NonNull
    public abstract Transformable apply(@NonNull Transformable transformer);

    }
