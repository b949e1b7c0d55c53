/*
 * Enum whose only constant is APPEND.
 */
package unnamed;

@MarkerAnnotation
@ReviewedAnnotation
@ImmutableAnnotation
public enum WriteMode {
    APPEND
}
