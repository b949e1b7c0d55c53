package unnamed;

/**
 * Reordering constants changes ordinal() and the natural order seen by compareTo and EnumSet.
 */
public enum Modifier {
    /* public */
    PUBLIC,
    /* protected */
    PROTECTED,
    /* private */
    PRIVATE,
    /* abstract */
    ABSTRACT,
    /* default */
    DEFAULT,
    /* static */
    STATIC,
    /* final */
    FINAL,
    /* transient */
    TRANSIENT,
    /* volatile */
    VOLATILE,
    /* synchronized */
    SYNCHRONIZED,
    /* native */
    NATIVE,
    /* strictfp */
    STRICTFP;
}
