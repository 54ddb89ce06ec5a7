/*
 * Refreshes casino data through the casino fragment's view model when that fragment exists and is
 * visible, and otherwise asks the injected schedule source to load for the moment one day before
 * now.
 */
package unnamed

import java.time.ZonedDateTime

object ClearStaleStateJob {

    suspend fun run() {
        val currentCasinoFragment = CasinoModule.casinoFragment

        if (currentCasinoFragment != null && currentCasinoFragment.isVisible) {
            val viewModel = currentCasinoFragment.casinoViewModel
            Launchers.start(viewModel, null, null, null, CasinoRefreshTask(viewModel, null), 15)
            return
        }

        val scheduleSource: ScheduleSource = CasinoModule.injectedService.value as ScheduleSource
        val oneDayAgo = ZonedDateTime.now().minusDays(1L)

        scheduleSource.loadForDate(oneDayAgo)

    }

}
