package unnamed

open class Rule(val tag: String)
