/*
 * Joins PrimarySource and SecondarySource into one type, adding no members.
 */
package unnamed;

public interface CompositeSource extends PrimarySource, SecondarySource {
}
