/*
 * Declares an empty final class, without members or any behavior.
 */
package unnamed;

public final class ReservedStubTwo {
}
