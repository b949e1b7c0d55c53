package unnamed

object MatrixMath {
    /** Multiplies [matrix] by a translation of ([dx], [dy]), using [scratch] for the translation. */
    fun translateInto(matrix: FloatArray, dx: Float, dy: Float, scratch: FloatArray) {
        MatrixUtils.reset(scratch)
        scratch[12] = dx
        scratch[13] = dy
        concatValues(matrix, scratch)
    }

    /** Replaces [matrix] with matrix × [other], so [other] acts on a point first. */
    fun concatValues(matrix: FloatArray, other: FloatArray) {
        val row = FloatArray(4)
        for (r in 0 until 4) {
            for (k in 0 until 4) {
                row[k] = matrix[k * 4 + r]
            }
            for (c in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) {
                    sum += row[k] * other[c * 4 + k]
                }
                matrix[c * 4 + r] = sum
            }
        }
    }
}
