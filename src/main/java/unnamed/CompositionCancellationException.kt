/*
 * Cancellation signal raised when a coroutine scope leaves the composition.
 */
package unnamed

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException

class CompositionCancellationException : PlatformOptimizedCancellationException("The coroutine scope left the composition")
