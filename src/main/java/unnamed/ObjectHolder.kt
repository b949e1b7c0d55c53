package unnamed

class ObjectHolder(@JvmField val value: Any?)
