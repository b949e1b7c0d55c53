/*
 * Base for values that wrap a delegate object; toString forwards to the delegate's own toString,
 * so a null delegate makes it throw.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.Immutable;

@Immutable
@GwtCompatible
public abstract class DelegatingValue {
    public abstract Object getDelegate();

    @Override
    public String toString() {
        return getDelegate().toString();
    }
}
