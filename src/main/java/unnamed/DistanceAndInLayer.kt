package unnamed

import kotlin.math.sign

/**
 * Represents a distance to hit point and if this hit point belongs to the inner or outer layer.
 *
 * The distance is packed in the high 32 bits and the layer flag in the low 32 bits.
 * Hit points in the layer compare before those outside it; otherwise the smaller distance
 * comes first.
 */
@JvmInline
internal value class DistanceAndInLayer(val packedValue: Long) {

  /**
   * The high 32 bits hold the raw Float bits of the distance.
   */
  val distance: Float
    get() = Float.fromBits((packedValue shr 32).toInt())

  val isInLayer: Boolean
    get() = (packedValue and 0xFFFFFFFFL).toInt() != 0

  operator fun compareTo(other: DistanceAndInLayer): Int {
    val distanceToLayerThis = isInLayer
    val distanceToLayerOther = other.isInLayer

    if (distanceToLayerThis != distanceToLayerOther) {
      // We are in top layer but the other hit point wasn't
      return if (distanceToLayerThis) {
        -1
      } else {
        1
      }
    }
    // Equal distances give 0. A NaN distance also gives 0, because sign of NaN is NaN and
    // NaN.toInt() is 0.
    return sign(distance - other.distance).toInt()
  }
}
