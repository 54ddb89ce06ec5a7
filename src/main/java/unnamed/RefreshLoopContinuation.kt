package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles one [ActionState] emitted to [viewModel]: reloads directly unless it is loading,
 * otherwise checks for an update and loads the data off the main thread.
 */
internal class RefreshLoopContinuation(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(state: ActionState) {
        if (state !is ActionState.LoadingState) {
            viewModel.reloader.reload()
            return
        }

        // Only a loading state reaches the update check. Every other state just reloads.
        val check = viewModel.updateChecker.check(System.currentTimeMillis())
        if (!check.shouldUpdate) {
            // A nonzero lastUpdateTime means data was loaded before. With no active request, a
            // refresh is marked pending instead.
            if (check.lastUpdateTime != 0L && viewModel.activeRequest == null) {
                viewModel.refreshPending.set(true)
            }
            viewModel.finishLoading()
            return
        }

        // loadData runs on the IO dispatcher. finishLoading runs on every path past the check.
        val loaded = withContext(Dispatchers.IO) { viewModel.loadData() }
        if (!loaded) {
            viewModel.onLoadFailed()
        } else if (viewModel.shouldDeferRefresh()) {
            viewModel.refreshPending.set(true)
        } else if (System.currentTimeMillis() - viewModel.lastRefreshTime > 1000L) {
            // Refreshes at most once per second
            viewModel.lastRefreshTime = System.currentTimeMillis()
            viewModel.launchSafely { viewModel.refreshData() }
        }
        viewModel.finishLoading()
    }
}
