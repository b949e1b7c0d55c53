/*
 * An empty final class with no members, so it offers nothing to call.
 */
package unnamed;

public final class Placeholder2 {
}
