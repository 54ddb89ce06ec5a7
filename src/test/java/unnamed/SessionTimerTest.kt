package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** Session timers: the timer DependencyModuleInit registers counts the session limit down. */
class SessionTimerTest {

    private suspend fun CoroutineSettings.next(expected: TimerState) =
        withTimeout(5_000) { flow { stateFlow.collect { emit(it) } }.first { it == expected } }

    /** The first second counted that [done] takes: the timer keeps only its latest second, which a slow machine may see later. */
    private suspend fun CoroutineSettings.active(done: (TimerState.Active) -> Boolean) =
        withTimeout(10_000) { flow { stateFlow.collect { emit(it) } }.first { it is TimerState.Active && done(it) } } as TimerState.Active

    @Test
    fun theLimitCountsDownStopsAndEnds(): Unit = runBlocking {
        val koin = koinApplication { modules(module { single<CoroutineSettings> { CoroutineSettingsFactory().invoke(this, it) } }) }.koin
        val timer: CoroutineSettings = koin.get()
        val warnings = SessionTimeoutWarnings(timer, AppCoroutineScope(Dispatchers.Unconfined)).observe()

        timer.fetchData(3, 1)
        val first = timer.active { true }
        assertEquals(60L, first.elapsedSeconds + first.remainingSeconds)
        timer.active { it.elapsedSeconds > first.elapsedSeconds }
        // Switched off, the count stands; switched on, it goes on from where it stood.
        timer.setEnabled(false)
        timer.next(TimerState.Stopped)
        timer.setEnabled(true)
        val resumed = withTimeout(5_000) { flow { timer.stateFlow.collect { emit(it) } }.first { it is TimerState.Active } }
        assertEquals(60L, (resumed as TimerState.Active).elapsedSeconds + resumed.remainingSeconds)
        // A limit already used up ends the session, and the end dialog shows.
        timer.fetchData(3, 0)
        timer.next(TimerState.Finished)
        withTimeout(5_000) { warnings.first { it == SessionDialogState.SESSION_EXPIRED_DIALOG } }
        // No limit: the timer stands still.
        timer.fetchData(3, null)
        timer.next(TimerState.Stopped)
    }
}
