/*
 * Declares an internal class that adds nothing to its CoroutineSingletonsKt superclass.
 */
package unnamed

internal class DefaultNode : CoroutineSingletonsKt()
