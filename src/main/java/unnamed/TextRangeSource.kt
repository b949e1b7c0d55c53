package unnamed

interface TextRangeSource {
    val start: Int
    val end: Int
}
