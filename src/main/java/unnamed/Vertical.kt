package unnamed

enum class Vertical {
    Top,
    Center,
    Bottom,
}
