/*
 * Exposes Combiners.combine as a raw BinaryOperator; each argument is cast to Combinable, so any
 * other type throws ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class BinaryOperatorAdapter implements BinaryOperator
{
    @Override
    public final Object apply(final Object o, final Object o2) {
        return Combiners.combine((Combinable)o, (Combinable)o2);
    }
}
