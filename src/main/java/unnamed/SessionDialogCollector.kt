package unnamed

// Convert session flow to dialog flow
class SessionDialogFlow(val sessionFlow: DataFlow<SessionEvent>, val viewModel: SessionTimeoutWarnings) : DataFlow<SessionDialogState?> { override suspend fun collect(collector: FlowCollector<SessionDialogState?>) { sessionFlow.collect(SessionEventCollector(collector, viewModel)) }

    /**
     * Each Active event looks up a warning dialog by its elapsed seconds.
     */
    class SessionEventCollector(val collector: FlowCollector<SessionDialogState?>, val viewModel: SessionTimeoutWarnings) : FlowCollector<SessionEvent> { override suspend fun emit(value: SessionEvent) { collector.emit(when (value) {
            is SessionEvent.Active -> viewModel.warningDialogs[value.elapsedSeconds]
            SessionEvent.Finished -> SessionDialogState.SESSION_EXPIRED_DIALOG
            // Stopped emits null, so the sink clears any shown dialog.
            SessionEvent.Stopped -> null
        })}
    }
}

/**
 * Every emitted state is stored, null included.
 */
class DialogStateSink(val viewModel: SessionTimeoutWarnings) : FlowCollector<SessionDialogState?> { override suspend fun emit(value: SessionDialogState?) { viewModel.state.setValue(value)}
}
/**
 * This suspends until the session timer's event flow finishes.
 */
class SessionDialogCollector(val viewModel: SessionTimeoutWarnings) { suspend fun collectSessionDialogs() { SessionDialogFlow(viewModel.sessionTimer.events(), viewModel).collect(DialogStateSink(viewModel)) }
}
