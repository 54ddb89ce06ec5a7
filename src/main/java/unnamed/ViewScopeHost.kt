/*
 * Binds a View to a coroutine scope whose context is taken from scope. observeView runs a
 * SessionRunner in that scope, built from the loader, this host and the shared pendingJob slot,
 * and is typed Nothing, so it never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewScopeHost(
    override val view: View,
    private val host: HostService,
    private val scope: ContextScope
) : ViewInputScope, ContextScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Starts empty and is handed to each SessionRunner that observeView creates.
     */
    private val pendingJob = AtomicReference<Any?>(null)

    override suspend fun observeView(yx: DiModuleLoader): Nothing {
        Scopes.runInScope(
            SessionRunner(SessionInitializer(yx, this), pendingJob, SessionBody(this, null), null)
        )
    }

}
