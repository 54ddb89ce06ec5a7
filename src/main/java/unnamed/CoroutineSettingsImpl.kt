package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The session timer DependencyModuleInit binds as [CoroutineSettings]. Sign-in and the play limits
 * screen hand it the session limit in minutes (fetchData's second argument; the first, the
 * limit's type, is not read). Each second it publishes the seconds played and the seconds left
 * ([TimerState.Active]), then [TimerState.Finished] once the limit is used up; with no limit, or
 * while switched off, it stands [TimerState.Stopped].
 */
class CoroutineSettingsImpl(
    private val scope: CoroutineScope = AppCoroutineScope(Dispatchers.Default),
) : CoroutineSettings {
    private val state = MutableStateFlow<TimerState>(TimerState.Stopped)

    override val stateFlow: DataFlow<TimerState> = object : DataFlow<TimerState> {
        override suspend fun collect(collector: FlowCollector<in TimerState>) = state.collect(collector)
    }

    private var enabled = true
    private var limitSeconds: Long? = null
    private var elapsedSeconds = 0L
    private var job: Job? = null

    /** Off stops the count where it is; on goes on from there. */
    override fun setEnabled(enabled: Boolean) {
        synchronized(this) { this.enabled = enabled }
        restart()
    }

    /** A refresh starts the session count again from zero; otherwise only the limit changes. */
    override suspend fun fetchData(eventId: Int?, eventIdType: Int?, isRefresh: Boolean) {
        synchronized(this) {
            limitSeconds = eventIdType?.let { it * 60L }
            if (isRefresh) elapsedSeconds = 0
        }
        restart()
    }

    private fun restart() = synchronized(this) {
        job?.cancel()
        job = null
        val limit = limitSeconds
        if (!enabled || limit == null) {
            state.value = TimerState.Stopped
            return@synchronized
        }
        job = scope.launch {
            // One tick a second, so each second played is published once.
            while (true) {
                val elapsed = synchronized(this@CoroutineSettingsImpl) { elapsedSeconds }
                if (elapsed >= limit) {
                    state.value = TimerState.Finished
                    break
                }
                state.value = TimerState.Active(elapsed, limit - elapsed)
                delay(1_000)
                synchronized(this@CoroutineSettingsImpl) { elapsedSeconds++ }
            }
        }
    }
}
