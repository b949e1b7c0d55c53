package unnamed

import androidx.compose.ui.unit.Constraints

class Sizes(val width: Int, val height: Int) {
    fun packed(): Constraints = Constraints.fixed(width, height)

    companion object {
        val Empty = Sizes(0, 0)
    }
}
