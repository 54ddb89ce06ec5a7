package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Session timers: the session timer's ticks become the 20- and 5-minute warnings and the end dialog. */
class SessionTimeoutWarningsTest {

    /** The session timer as the warnings read it: its states, sent by the test. */
    private class Timer : CoroutineSettings {
        val states = MutableSharedFlow<TimerState>()
        override val stateFlow = object : DataFlow<TimerState> {
            override suspend fun collect(collector: FlowCollector<in TimerState>) = states.collect { collector.emit(it) }
        }
        override fun setEnabled(enabled: Boolean) {}
        override suspend fun fetchData(eventId: Int?, eventIdType: Int?, isRefresh: Boolean) {}
    }

    @Test
    fun timerTicksShowTheWarningsAndTheEnd() = runBlocking {
        val timer = Timer()
        val warnings = SessionTimeoutWarnings(timer, AppCoroutineScope(Dispatchers.Unconfined))
        val shown = warnings.observe()
        // A second observer starts no second collection of the timer.
        warnings.observe()
        withTimeout(5_000) { timer.states.subscriptionCount.first { it == 1 } }

        suspend fun tick(state: TimerState, expected: SessionDialogState?) {
            timer.states.emit(state)
            withTimeout(5_000) { shown.first { it == expected } }
        }
        tick(TimerState.Active(600, 1200), SessionDialogState.SESSION_WARNING_20_MIN_LEFT_DIALOG)
        // A second with no warning takes the dialog away.
        tick(TimerState.Active(601, 1199), null)
        tick(TimerState.Active(1500, 300), SessionDialogState.SESSION_WARNING_5_MIN_LEFT_DIALOG)
        tick(TimerState.Finished, SessionDialogState.SESSION_EXPIRED_DIALOG)
        tick(TimerState.Stopped, null)
        assertEquals(1, timer.states.subscriptionCount.value)
    }
}
