/*
 * Cancellation exception signalling that a coroutine scope left the composition.
 */
package unnamed

internal class CompositionScopeLeftException : ScopeCancelException("The coroutine scope left the composition")
