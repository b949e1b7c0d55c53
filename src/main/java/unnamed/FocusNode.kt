package unnamed

interface FocusNode
