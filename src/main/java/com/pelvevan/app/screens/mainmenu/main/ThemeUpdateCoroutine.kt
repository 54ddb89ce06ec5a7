/*
 * Flips the dark-mode flag in state without reading the chosen mode, then saves that mode.
 */
package com.pelvevan.app.screens.mainmenu.main

import unnamed.update

private suspend fun MainMenuViewModel.updateTheme(action: MenuAction.SetAppTheme) {
    state.update { state ->
        state.copy(isDarkModeEnabled = !state.isDarkModeEnabled)
    }
    setNightModeUseCase.repository.setNightMode(action.mode)
}
