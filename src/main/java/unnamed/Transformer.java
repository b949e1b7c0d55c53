package unnamed;

/**
 * Subclasses must return a non-null result for a non-null input, as the annotations mark.
 */
public abstract class Transformer{
    @NeverNull
    public abstract Transformable apply(@NeverNull Transformable transformer);

    }
