package unnamed

import android.graphics.Path

object CornerCutoutShape : Shape {
  override fun createPath(size: Float, neighbors: Neighbors): Path {
    val fullSquare = Path().apply {
      addRect(
        0F, 0F, size, size, Path.Direction.CW
      )
    }

    val corners = Path()
    val circleRadius = size / 2F

    // Each turn adds a circle on one corner and rotates the path a quarter turn about the
    // center, so after four turns every corner is covered.
    repeat(4) {
      // Each circle is centered on a corner with radius half the side. For a size of 100, the
      // radius is 50, centered at (100, 100).
      corners.addCircle(
        size,
        size,
        /* radius = */ circleRadius,
        /* dir = */ Path.Direction.CW
      )
      corners.transform(
        MatrixUtils.rotationMatrix(
          degreesClockwise = 90F,
          px = circleRadius,
          py = circleRadius,
        )
      )
    }

    return Path(fullSquare).apply {
      // Adjacent quarter circles meet at the edge midpoints, so only four pointed pieces remain.
      op(corners, Path.Op.DIFFERENCE)
    }
  }
}
