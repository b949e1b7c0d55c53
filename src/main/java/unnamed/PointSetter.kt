/*
 * Requires mutable x and y coordinates on top of PointLike.
 */
package unnamed

public interface PointSetter : PointLike {
    override var x: Float
    override var y: Float
}
