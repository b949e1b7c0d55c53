package unnamed

open class TimeLimiterBase
