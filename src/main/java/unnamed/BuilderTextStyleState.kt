package unnamed

class BuilderTextStyleState(val builder: TextFieldState.Builder) : TextStyleState
