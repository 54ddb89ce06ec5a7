/*
 * Restarts the view model's session-event collection when the app state changes. Any running job
 * is cancelled first. IDLE then starts a new job, but only after one user status fetch that
 * prefers remote data, and only when the session is active. Every other state leaves the job
 * cleared.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SessionEventHandler2(
    private val viewModel: HomeViewModel,
) {
    suspend fun handleState(state: AppState) {
        when (state) {
            AppState.IDLE -> {
                viewModel.deeplinkJob?.cancel()
                if (viewModel.sessionManager.session.isActive()) {
                    // A failed refresh is ignored; the collection below starts either way.
                    runCatching {
                        viewModel.repository.fetch(FetchPolicy.REMOTE_IF_POSSIBLE_OR_CACHE).first() as UserStatus
                    }
                }
            }
            else -> {
                viewModel.deeplinkJob?.cancel()
                viewModel.deeplinkJob = null
                return
            }
        }

        // The new job replaces the cancelled one, so this handler never leaves two collections
        // running.
        viewModel.deeplinkJob = viewModel.launchFlowWithContext(
            viewModel.dispatchers.provider.context(),
            sessionEventHandler = CollectSessionEventsLambda(viewModel, null)
        )
    }
}
