package unnamed

class BuilderLayoutScope(val builder: TextFieldState.Builder) : LayoutScope
