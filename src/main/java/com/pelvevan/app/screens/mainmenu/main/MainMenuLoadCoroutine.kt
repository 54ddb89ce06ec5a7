package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.app.screens.mainmenu.main.MainViewModel.NavigationEvent
import unnamed.LoadType
import unnamed.launchFlow

/**
 * Initial and Refresh differ only in the menu selection; both start a balance load on every tick
 * of the time flow, in a collector that replaces the one the previous call started.
 */
internal fun MainViewModel.loadMainMenu(loadType: LoadType) {
    when (loadType) {
        LoadType.Initial -> {
            menuSelections.j(featureFlags.initialMenuSelection())

            menuLoadJob?.cancel()
            menuLoadJob = launchFlow(
                flow = timeProvider.timeFlow,
                onEach = ::loadBalance,
            )
        }
        LoadType.Refresh -> {
            menuSelections.j(featureFlags.refreshedMenuSelection())
            menuLoadJob?.cancel()
            menuLoadJob = launchFlow(
                flow = timeProvider.timeFlow,
                onEach = ::loadBalance
            )
        }
        // Close only emits a navigation event and starts no flow.
        LoadType.Close -> {
            events.j(NavigationEvent.Close)
        }
    }
}
