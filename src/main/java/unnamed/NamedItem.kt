package unnamed

data class NamedItem(val kind: Int, val name: String)
