package unnamed

open class AnimationDefaultsBase
