/*
 * Turns a session timer's states into the dialog to show and stores each one in the view model's
 * mutable state flow, which holds the latest dialog or null for none. Collection lasts as long as
 * collectSessionDialogs stays suspended, and each timer state replaces the previous dialog.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Convert session flow to dialog flow
class SessionDialogFlow(val sessionFlow: DataFlow<TimerState>, val viewModel: SessionTimeoutWarnings) : DataFlow<SessionDialogState?> { override suspend fun collect(collector: FlowCollector<in SessionDialogState?>) { sessionFlow.collect(SessionEventCollector(collector, viewModel)) }

    /**
     * Each Active event looks up a warning dialog by its remaining seconds.
     */
    class SessionEventCollector(val collector: FlowCollector<in SessionDialogState?>, val viewModel: SessionTimeoutWarnings) : FlowCollector<TimerState> { override suspend fun emit(value: TimerState) { collector.emit(when (value) {
            is TimerState.Active -> viewModel.warnings[value.remainingSeconds]
            TimerState.Finished -> SessionDialogState.SESSION_EXPIRED_DIALOG
            // A stopped timer clears any dialog that is shown.
            TimerState.Stopped -> null
        })}
    }
}

class DialogStateSink(val viewModel: SessionTimeoutWarnings) : FlowCollector<SessionDialogState?> { override suspend fun emit(value: SessionDialogState?) { viewModel.mutableStateFlow.value = value}
}
class SessionDialogCollector(val viewModel: SessionTimeoutWarnings) { suspend fun collectSessionDialogs() { SessionDialogFlow(viewModel.settings.stateFlow, viewModel).collect(DialogStateSink(viewModel)) }
}
