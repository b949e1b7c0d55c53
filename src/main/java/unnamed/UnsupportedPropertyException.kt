package unnamed

class UnsupportedPropertyException(message: String) : UnsupportedOperationException(message)
