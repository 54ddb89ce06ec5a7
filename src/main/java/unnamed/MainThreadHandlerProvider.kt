package unnamed

import android.os.Looper

/**
 * [ContextTypeProvider] that creates a [CoroutineContextType] from a handler on the main looper.
 */
internal class MainThreadHandlerProvider : ContextTypeProvider {

    override fun create(): CoroutineContextType? {
        val mainLooper = Looper.getMainLooper()
        // Without a main looper this throws IllegalStateException instead of returning null.
        return if (mainLooper != null) {
            CoroutineContextType(mainLooper.toHandler())
        } else {
            error("The main looper is not available")
        }
    }
}
