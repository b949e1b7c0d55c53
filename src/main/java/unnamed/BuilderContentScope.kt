package unnamed

class BuilderContentScope(val builder: TextFieldState.Builder) : ContentScope
