package unnamed

enum class FontStyle(val value: Int) {
    Normal(0),
    Italic(1);

    companion object {
        fun matches(first: Int, second: Int): Boolean = first == second
    }
}
