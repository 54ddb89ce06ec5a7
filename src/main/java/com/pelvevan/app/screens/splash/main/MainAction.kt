package com.pelvevan.app.screens.splash.main

/** What the player does on the splash's update prompt (SplashContent2 sends them, SplashMainActionHandler acts). */
sealed interface MainAction {
    /** The update button: opens the update. */
    data object Update : MainAction

    /** The prompt is closed without updating. */
    data object CloseButtonClick : MainAction
}
