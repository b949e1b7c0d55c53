package unnamed

enum class Orientation {
    Vertical,
    Horizontal,
}
