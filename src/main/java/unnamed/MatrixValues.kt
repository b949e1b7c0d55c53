package unnamed

import android.graphics.Matrix

object MatrixValues {
    /** Writes the 3x3 [matrix] into [values] as a 4x4 matrix in the layout MatrixUtils uses. */
    fun getValues(values: FloatArray, matrix: Matrix) {
        val v = FloatArray(9)
        matrix.getValues(v)
        MatrixUtils.reset(values)
        values[0] = v[Matrix.MSCALE_X]
        values[4] = v[Matrix.MSKEW_X]
        values[12] = v[Matrix.MTRANS_X]
        values[1] = v[Matrix.MSKEW_Y]
        values[5] = v[Matrix.MSCALE_Y]
        values[13] = v[Matrix.MTRANS_Y]
        values[3] = v[Matrix.MPERSP_0]
        values[7] = v[Matrix.MPERSP_1]
        values[15] = v[Matrix.MPERSP_2]
    }
}
