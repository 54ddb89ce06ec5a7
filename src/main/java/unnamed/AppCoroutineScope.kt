package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch as launchJob

/**
 * A coroutine scope of its own, for work that outlives a screen; one failing job does not cancel
 * the others.
 */
class AppCoroutineScope(context: CoroutineContext) : CoroutineScope, ContextHolder {

    /** The app's IO scope, as the dependency modules create it. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this(Dispatchers.IO)

    override val coroutineContext: CoroutineContext = SupervisorJob() + context

    /**
     * Runs [flow] and, when it yields a stream, hands each value to [onEach]; a failure goes to
     * [onError].
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(
        flow: suspend () -> Any?,
        onError: suspend (Throwable) -> Unit = {},
        onEach: suspend (Any?) -> Unit,
    ): Job = launchJob {
        try {
            when (val source = flow()) {
                is Flow<*> -> source.collect { onEach(it) }
                is DataFlow<*> -> (source as DataFlow<Any?>).collect { onEach(it) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
