/*
 * Turns each SyncState into UI events on the home view model and, for some states, a session
 * refresh. Events go to secondaryEvent before primaryEvent. EMPTY_STATE is ignored, and any state
 * not handled here reaches Assertions.fail.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SessionExpiryCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<SyncState> {

    override suspend fun emit(value: SyncState) {
        when (value) {
            SyncState.SHOW_SESSION_EXPIRED_WARNING -> {
                viewModel.secondaryEvent.post(SyncState.SHOW_SESSION_EXPIRED_WARNING)
                viewModel.primaryEvent.post(SyncState.SHOW_SESSION_EXPIRED_WARNING)
                HomeViewModel.refreshSession(viewModel)
            }

            SyncState.SHOW_CHECK_RESERVATION -> {
                // NONE and VALID post the reservation check without a refresh, and session states
                // other than these and EXPIRED reach Assertions.fail.
                when (viewModel.sessionProvider.sessionState()) {
                    SessionState.NONE,
                    SessionState.VALID -> {
                        viewModel.secondaryEvent.post(SyncState.SHOW_CHECK_RESERVATION)
                        viewModel.primaryEvent.post(SyncState.SHOW_CHECK_RESERVATION)
                    }

                    SessionState.EXPIRED -> {
                        val canPrompt = viewModel.isPromptAllowed()
                        // confirmPrompt runs only when prompting is allowed. The events and the
                        // refresh happen when prompting is not allowed or the confirmation returns
                        // false, and otherwise nothing is posted.
                        if (!canPrompt || !viewModel.promptConfirmer.confirmPrompt()) {
                            viewModel.secondaryEvent.post(SyncState.SHOW_CHECK_RESERVATION)
                            viewModel.primaryEvent.post(SyncState.SHOW_CHECK_RESERVATION)
                            HomeViewModel.refreshSession(viewModel)
                        }
                    }

                    else -> Assertions.fail()
                }
            }

            SyncState.SHOW_SESSION_EXPIRED_POPUP -> {
                viewModel.secondaryEvent.post(SyncState.SHOW_SESSION_EXPIRED_POPUP)
                // secondaryEvent is posted before this check, so a repeat within the recent window
                // reaches only that stream. lastPopupTime is stamped only when the dialog is
                // shown, and the handler is then launched with returnBack set.
                if (viewModel.isRecentlyShown()) {
                    return
                }
                viewModel.lastPopupTime = System.currentTimeMillis()
                viewModel.resultEvent.post(SessionDialog.SESSION_EXPIRED_DIALOG)
                ViewModelFlowHelpers.launchFlowWithDefaults(viewModel) {
                    viewModel.sessionExpiredHandler<Any>(returnBack = true)
                }
            }

            SyncState.SHOW_DATE_OF_BIRTH_ERROR -> {
                viewModel.secondaryEvent.post(SyncState.SHOW_DATE_OF_BIRTH_ERROR)
                viewModel.primaryEvent.post(SyncState.SHOW_DATE_OF_BIRTH_ERROR)
                HomeViewModel.refreshSession(viewModel)
            }

            SyncState.EMPTY_STATE -> {}
            else -> Assertions.fail()
        }
    }
}
