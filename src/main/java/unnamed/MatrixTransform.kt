package unnamed

import android.view.View

interface MatrixTransform {
    fun mapMatrix(view: View, matrix: FloatArray)
}
