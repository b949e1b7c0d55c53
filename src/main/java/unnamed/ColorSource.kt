package unnamed

interface ColorSource {
    fun pickColor(x: Int, y: Int, width: Int, height: Int): Int
}
