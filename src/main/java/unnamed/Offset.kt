package unnamed

class Offset(val base: Offset?, val values: FloatArray)
