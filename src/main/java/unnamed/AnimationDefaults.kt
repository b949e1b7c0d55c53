/*
 * Declares a concrete class that adds nothing to AnimationDefaultsBase.
 */
package unnamed

class AnimationDefaults : AnimationDefaultsBase()
