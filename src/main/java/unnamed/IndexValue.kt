package unnamed

const val DefaultIndex = 0

class IndexValue(val value: Int)
