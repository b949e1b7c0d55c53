package unnamed

class RoundedCornerShape(
    val base: RoundedCornerShape?,
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: EdgeTreatmentDefaults,
)
