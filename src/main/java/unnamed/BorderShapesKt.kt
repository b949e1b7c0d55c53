/*
 * Wraps the construction of RoundedCornerShape and Offset, passing null as each first argument and
 * forwarding the given values.
 */
package unnamed

fun createRoundedCornerShape(
    radiusX: Float,
    radiusY: Float,
    edgeTreatment: EdgeTreatmentDefaults = EdgeTreatmentDefaults.getDefault()
) = RoundedCornerShape(null, radiusX, radiusY, edgeTreatment)

fun createOffset(offsetX: Float, offsetY: Float) =
    Offset(null, OffsetFactory.create(offsetX, offsetY))
