package unnamed

interface FontResult {
    val weight: FontWeight
    val style: Int
}
