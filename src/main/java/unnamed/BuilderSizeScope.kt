package unnamed

class BuilderSizeScope(val builder: TextFieldState.Builder, val width: Int, val height: Int) : SizeScope
