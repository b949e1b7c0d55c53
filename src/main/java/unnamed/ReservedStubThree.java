/*
 * Declares an empty final class that holds no members or behavior.
 */
package unnamed;

public final class ReservedStubThree {
}
