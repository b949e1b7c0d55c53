package unnamed

class TextFieldState {
    class Builder {
        var width: Int = 0
        var height: Int = 0
        var horizontal: Horizontal = Horizontal.Start
        var vertical: Vertical = Vertical.Top
        var weight: Float = 0f
        var x: Float = 0f
        var y: Float = 0f
    }
}
