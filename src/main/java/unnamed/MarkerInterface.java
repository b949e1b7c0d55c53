/*
 * Declares a marker type that adds no members beyond BaseMarker.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker {}
