package unnamed

class EdgeTreatmentDefaults {
    companion object {
        private val default = EdgeTreatmentDefaults()

        fun getDefault(): EdgeTreatmentDefaults = default
    }
}
