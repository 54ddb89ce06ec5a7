/*
 * Runs the retry-button checks in order and stops at the first one that fails. A missing fine
 * location permission sends navigateSignal, a disabled checker sends reportSignal, and missing
 * attempt data logs an error.
 */
package unnamed

import android.Manifest

class RetryButtonCheck(
    private val viewModel: RetryButtonViewModel
) {
    suspend fun run() {
        val isLocationGranted =
            viewModel.accountRepository.permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!isLocationGranted) {
            MutexFactory.send(viewModel.navigateSignal)
            return
        }

        if (!viewModel.statusSource.checker.isEnabled()) {
            MutexFactory.send(viewModel.reportSignal)
            return
        }

        val aPoints = viewModel.errorMapper.attemptStore.load()
        if (aPoints == null) {
            Logger.error(message = "geo comply attempt data missing")
            return
        }

        // Retry is signalled at attempt 3 or beyond, or while an attempt is pending. Attempt 2
        // with nothing pending sends nothing.
        val isMaxAttemptReached = aPoints.currentAttempt >= 3
        val hasPendingAttempt = Flows.hasPendingAttempt(viewModel.scheduler)
        if (hasPendingAttempt || isMaxAttemptReached) {
            MutexFactory.send(viewModel.retrySignal)
        }
    }
}
