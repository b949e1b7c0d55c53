package unnamed

object StateListChecks {
    fun validateRange(index: Int, size: Int) {
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }

    fun modificationError(): Nothing {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }
}
