package unnamed

annotation class SinceVersion(val version: String)
