package unnamed

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException

/** A [CancellationException] specifically thrown in scopes where the composition has left. */
class LeftCompositionCancellationException :
    PlatformOptimizedCancellationException("rememberCoroutineScope left the composition")
