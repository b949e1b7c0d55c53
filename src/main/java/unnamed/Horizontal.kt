package unnamed

enum class Horizontal {
    Start,
    Center,
    End,
}
