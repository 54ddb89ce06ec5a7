package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.LazyThreadSafetyMode

/**
 * Lazily injected receiver
 */
class KoinClassReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Inject with lazy
     */
    private val lazyReceiverService: ContentSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Uses this receiver's own scope when it implements ScopeProvider, otherwise the root
        // scope; resolved once, on first broadcast.
        val scope = (this as? ScopeProvider)?.scope() ?: getKoin().scopeRegistry.rootScope
        getClassWithRef(ContentSource::class.java, scope, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        lazyReceiverService.onComplete()
    }
}
